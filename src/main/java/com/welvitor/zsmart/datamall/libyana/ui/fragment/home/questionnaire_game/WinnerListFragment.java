/*
 * Shows the paged list of winners for one questionnaire passed in the arguments. On the first
 * onCreateView, initView reads the questionnaire and attaches an adapter over mWinnerData,
 * initRefreshListener wires pull-to-refresh and scroll paging, and getWinnerList loads page 1. A
 * page-1 response replaces the list, any later page appends, and currentPage advances only after a
 * non-empty page. Pulling down reloads from page 1, and stopping a scroll at the bottom requests
 * the next page.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.WinnerListAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.GameWinnerListBean;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.QuestionnaireGameListBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

public class WinnerListFragment extends BaseFragment {

    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.winner_lv)
    ListView winnerLv;
    @InjectView(R.id.empty_tips_tv)
    TextView emptyTipsTv;
    @InjectView(R.id.swipe_refresh)
    SuperSwipeRefreshLayout mRefreshLayout;
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;

    private View rootView;

    /**
     * Questionnaire whose winners are listed, read from the "KEY_QUESTION_GAME" argument; while it
     * is null, getWinnerList sends nothing.
     */
    private QuestionnaireGameListBean.GameQuestRespListBean mGameQuestRespListBean;
    private WinnerListAdapter mWinnerListAdapter;
    /**
     * Handed to WinnerListAdapter and changed in place here, each change followed by
     * notifyDataSetChanged.
     */
    private ArrayList<GameWinnerListBean.WinnerListBean> mWinnerData;

    /**
     * Next page to request, counting from 1; it becomes 2 after a non-empty first page.
     */
    private int currentPage = 1;
    private String pageSize = "10";

    /**
     * Header views found by createHeaderView; the pull listener uses them, so the header must
     * exist before any pull event.
     */
    private TextView textView;
    private ProgressBar progressBar;
    private ImageView imageView;

    public WinnerListFragment() {
    }

    public static WinnerListFragment newInstance(Bundle bundle) {
        WinnerListFragment fragment = new WinnerListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Only the first call binds, sets up listeners and starts the first load, so the loaded
        // rows and page count survive view recreation.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_winner_list, container, false);
            ButterKnife.inject(this, rootView);
            initView();
            initRefreshListener();
            getWinnerList();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebinding is needed on every call because onDestroyView nulls the bound fields while
        // rootView is kept.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {
        mainToobarTitle.setText(getResources().getString(R.string.winner_list));
        menuRight.setVisibility(View.INVISIBLE);
        
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("KEY_QUESTION_GAME");
            // The instanceof check leaves mGameQuestRespListBean null for a missing or differently
            // typed argument, and then no request is made.
            if (serializable instanceof QuestionnaireGameListBean.GameQuestRespListBean) {
                mGameQuestRespListBean = (QuestionnaireGameListBean.GameQuestRespListBean) serializable;
            }
        }

        mWinnerData = new ArrayList<>();
        mWinnerListAdapter = new WinnerListAdapter(getContext(), mWinnerData);
        winnerLv.setAdapter(mWinnerListAdapter);
    }

    /**
     * True when the last adapter item is visible and its bottom edge lies within the list's
     * height. Example: count 25, last visible 24, first visible 18, so child 6 is checked; a
     * bottom of 980 in a 1000-pixel list gives true.
     */
    private boolean isListViewReachBottomEdge(final AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    public void initRefreshListener() {
        // The header is set first because onRefresh and onPullEnable use the views that
        // createHeaderView finds.
        mRefreshLayout.setHeaderView(createHeaderView());
        mRefreshLayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                textView.setText(AppContext.getInstance().getString(R.string.refresh_loading));
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                currentPage = 1;
                getWinnerList();
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // enable means the pull is far enough to refresh on release; the arrow turns 180
                // degrees and the text changes to match.
                textView.setText(AppContext.getInstance().getString(enable ? R.string.refresh_release : R.string.refresh_pull));
                imageView.setVisibility(View.VISIBLE);
                imageView.setRotation(enable ? 180 : 0);
            }
        });

        winnerLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 0 is SCROLL_STATE_IDLE, so the bottom check runs once when scrolling stops, not
                // on every scroll frame.
                if (scrollState == 0) {
                    if (isListViewReachBottomEdge(view)) {
                        getWinnerList();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list leaves pull-to-refresh enabled.
                Boolean enable = true;

                if (winnerLv != null && winnerLv.getChildCount() > 0) {
                    Boolean firstItemVisible = winnerLv.getFirstVisiblePosition() == 0;
                    // Both the first position and a top of 0 are required, so a partly scrolled
                    // first row blocks the pull gesture.
                    Boolean topOfFirstItemVisible = winnerLv.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }

                // Guards against the field being null after onDestroyView resets the bindings.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setEnabled(enable);
                }

            }
        });
    }

    private View createHeaderView() {
        View headView = LayoutInflater.from(mRefreshLayout.getContext()).inflate(R.layout.pull_refresh_header1, null);
        progressBar = (ProgressBar) headView.findViewById(R.id.pb_view);
        textView = (TextView) headView.findViewById(R.id.text_view);
        imageView = (ImageView) headView.findViewById(R.id.image_view);
        // Arrow shown and spinner hidden is the idle header state; onRefresh swaps them.
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.down_arrow);
        progressBar.setVisibility(View.GONE);

        return headView;
    }

    /**
     * Called on both success and error; it stops the refresh animation, hides the spinner and
     * closes the wait dialog opened by getWinnerList.
     */
    public void finishRefresh() {
        mRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        hideWaitDialog();
    }

    private void getWinnerList() {
        if (mGameQuestRespListBean == null) {
            return;
        }
        // Every parameter is sent as a string: questionnaire id, page index counting from 1, and
        // page size.
        HashMap map = new HashMap<>();
        map.put("questionaireId", "" + mGameQuestRespListBean.getQuestionaireId());
        map.put("pageIndex", "" + currentPage);
        map.put("pageSize", pageSize);
        showWaitDialog();
        RequestApi.getWinnerList("Home_Get_Game_Winner_List", map, new StringCallback() {
            @Override
            public void onResponse(String response) {
                // Drops responses that arrive after the fragment is detached, before any view is
                // touched.
                if (!isAdded()) {
                    return;
                }
                finishRefresh();
                // An empty response leaves the list and page unchanged, though the refresh state
                // has already been ended.
                if (!StringUtil.isEmpty(response)) {
                    GameWinnerListBean gameWinnerListBean = new Gson().fromJson(response, GameWinnerListBean.class);
                    if (currentPage == 1) {
                        mWinnerData.clear();
                    }
                    mWinnerData.addAll(gameWinnerListBean.getWinnerList());
                    // The empty tip depends on the whole accumulated list, not only on this page.
                    if (mWinnerData.size() == 0) {
                        emptyTipsTv.setVisibility(View.VISIBLE);
                    } else {
                        emptyTipsTv.setVisibility(View.GONE);
                    }
                    mWinnerListAdapter.notifyDataSetChanged();

                    // An empty page keeps currentPage, so the next bottom scroll asks for the same
                    // page again. Example: page 1 with 10 rows moves to 2; page 2 with 0 rows
                    // stays at 2.
                    if (gameWinnerListBean.getWinnerList().size() > 0) {
                        currentPage += 1;
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Paging and data are reset before the view check, so they are cleared even when
                // the view is gone.
                currentPage = 1;
                mWinnerData.clear();
                mWinnerListAdapter.notifyDataSetChanged();
                // The view may already be destroyed, leaving the bound views null.
                if (emptyTipsTv == null || mRefreshLayout == null) {
                    return;
                }
                emptyTipsTv.setVisibility(View.VISIBLE);
                finishRefresh();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Only menu_left is handled here; menu_right is hidden in initView and has no click binding.
     */
    @OnClick(R.id.menu_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }
}
