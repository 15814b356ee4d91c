/*
 * Shows one tab of questionnaire games as a two-column grid. The "Tab" argument selects either the
 * finished ("History") list or the active list, and both are fetched by subscriber id and parsed
 * into mData, which the adapter shares. Tapping a game opens the detail screen with the game and a
 * show-winner flag of "Y" on History and "N" on other tabs. While its view exists, the fragment is
 * registered on EventBus and reloads after a successful answer event.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.QuestionnaireGameAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.QuestionnaireGameListBean;
import com.welvitor.zsmart.datamall.libyana.event.QuestionAnswerEnent;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.SizeUtil;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.ArrayList;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionnaireGameChildFragment extends BaseFragment {
    RecyclerView mRecyclerView;

    private View rootView;

    /**
     * "History" selects the finished list; any other value, including "" or null, selects the
     * active list.
     */
    private String mCurrentTab;

    public static QuestionnaireGameChildFragment newInstance(Bundle bundle) {
        QuestionnaireGameChildFragment fg = new QuestionnaireGameChildFragment();
        fg.setArguments(bundle);
        return fg;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation, setup and the first load happen once per instance; later calls reuse rootView
        // after detaching it from any old parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_questionnaire_game_child, container, false);
            initView();
            iniData();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Registered on every call, because onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return rootView;
    }

    /**
     * Fetches the list for mCurrentTab. It runs on the first view creation and again on each
     * successful answer event. When no subscriber id is stored, no request is made and the grid
     * keeps its current items.
     */
    private void iniData() {

        String subsId = AppContext.getInstance().getProperty("user.subsId");
        if (StringUtil.isEmpty(subsId)) {
            return;
        }

        if ("History".equals(mCurrentTab)) {
            //history list
            showWaitDialog();
            RequestApi.getGameFinishedList("Home_Get_Game_Finished_List", subsId, new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    hideWaitDialog();
                    AppContext.dealWithError(e);
                }

                @Override
                public void onResponse(String response) {
                    // The response may arrive after detachment; returning early avoids touching
                    // the adapter or dialogs then.
                    if (!QuestionnaireGameChildFragment.this.isAdded()) {
                        return;
                    }

                    hideWaitDialog();
                    // An empty response keeps the current items.
                    if (StringUtil.isEmpty(response)) {

                    } else {
                        // Clears and refills the same instance the adapter holds, then notifies
                        // the adapter so the grid redraws.
                        mData.clear();
                        Gson gson = new Gson();
                        QuestionnaireGameListBean listBean = gson.fromJson(response, QuestionnaireGameListBean.class);
                        mData.addAll(listBean.getGameQuestRespList());
                        mAdapter.notifyDataSetChanged();

                    }

                }
            });
        } else {
            showWaitDialog();
            RequestApi.getGameActiveList("Home_Get_Game_Active_List", subsId, new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    hideWaitDialog();
                    AppContext.dealWithError(e);
                }

                @Override
                public void onResponse(String response) {
                    if (!QuestionnaireGameChildFragment.this.isAdded()) {
                        return;
                    }

                    hideWaitDialog();
                    if (StringUtil.isEmpty(response)) {

                    } else {
                        mData.clear();
                        Gson gson = new Gson();
                        QuestionnaireGameListBean listBean = gson.fromJson(response, QuestionnaireGameListBean.class);
                        // The same parse-and-fill steps as the History branch; both endpoints
                        // answer with a QuestionnaireGameListBean.
                        mData.addAll(listBean.getGameQuestRespList());
                        mAdapter.notifyDataSetChanged();

                    }

                }
            });
        }
    }

    /**
     * Both are created in initView, so iniData must run after it, as onCreateView does.
     */
    private ArrayList<QuestionnaireGameListBean.GameQuestRespListBean> mData;
    private QuestionnaireGameAdapter mAdapter;

    private void initView() {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.game_rv);

        Bundle arguments = getArguments();
        // Starts as "" so a missing Bundle still leaves a non-null tab; Bundle.getString returns
        // null when the "Tab" key is absent.
        mCurrentTab = "";
        if (arguments != null) {
            mCurrentTab = arguments.getString("Tab");
        }

        // Two spans lay items out in two columns; getItemOffsets below relies on that through
        // position % 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);

        mData = new ArrayList<>();

        mAdapter = new QuestionnaireGameAdapter(getContext(), mData, mCurrentTab);
        mAdapter.setOnGameItemClickListener(new QuestionnaireGameAdapter.OnGameItemClickListener() {
            @Override
            public void onItemClick(QuestionnaireGameListBean.GameQuestRespListBean bean) {

                // Both branches pass the game under the same key; only the show-winner flag
                // differs.
                if ("History".equals(mCurrentTab)) {
                    //history list
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KEY_QUESTION_GAME", bean);
                    bundle.putString("KEY_QUESTION_GAME_SHOW_WINNER", "Y");
                    MenuHelper.goQuestionnaireGameDetail(bundle);
                } else {
                    //active list
                    //redirect to detail answer page
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KEY_QUESTION_GAME", bean);
                    bundle.putString("KEY_QUESTION_GAME_SHOW_WINNER", "N");
                    MenuHelper.goQuestionnaireGameDetail(bundle);
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Even positions form the left column, with 10dp outside and 5dp inside; odd
                // positions mirror that. Columns therefore sit 10dp from the edges and 10dp apart
                // (5 + 5), and every item gets 10dp above it. Example: position 3 is odd, so it
                // goes in the right column with left 5dp and right 10dp.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.top = SizeUtil.dip2px(getContext(), 10);
                    outRect.right = SizeUtil.dip2px(getContext(), 5);
                    outRect.left = SizeUtil.dip2px(getContext(), 10);
                } else {
                    outRect.top = SizeUtil.dip2px(getContext(), 10);
                    outRect.right = SizeUtil.dip2px(getContext(), 10);
                    outRect.left = SizeUtil.dip2px(getContext(), 5);
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
    }

    /**
     * EventBus calls this only while the fragment is registered; an event with isSuccess false is
     * ignored.
     */
    @Subscribe
    public void onRefreshAnswer(QuestionAnswerEnent event) {
        if (event.isSuccess) {
            iniData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregisters here, paired with the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }


}
