/*
 * Shows one questionnaire game: its video, descriptive texts, up to four winner avatars and a
 * paged list of replies, with a button to take the questionnaire or view one's answers. initView
 * runs once per inflated view. It reads the game bean and a show-winner flag from the arguments,
 * fills the views, then starts the reply and winner requests through RequestApi. The request
 * callbacks parse JSON with Gson into beans. The reply paging state (currentPage, isLoadEnd,
 * mReplyList) is shared by the scroll-to-bottom listener, the response callback and the EventBus
 * handler that reloads after a successful answer.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.AllRepliesAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.GameReplyListBean;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.GameWinnerListBean;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.QuestionnaireGameListBean;
import com.welvitor.zsmart.datamall.libyana.event.QuestionAnswerEnent;
import com.welvitor.zsmart.datamall.libyana.event.RecreateBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.ui.CustomMedia.JZMediaExo;
import com.welvitor.zsmart.datamall.libyana.ui.CustomMedia.MyJzVideoView;
import com.welvitor.zsmart.datamall.libyana.ui.activity.MainActivity;
import com.welvitor.zsmart.datamall.libyana.util.MenuHelper;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;
import com.welvitor.zsmart.datamall.libyana.widget.CircleImageView;
import com.welvitor.zsmart.datamall.libyana.widget.PageListScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionnaireGameDetailFragment extends BaseFragment {

    /**
     * Argument keys. KEY_QUESTION_GAME holds the Serializable game bean and is reused when passing
     * the bean to the next screens. KEY_QUESTION_GAME_SHOW_WINNER holds a string flag.
     */
    public static final String KEY_QUESTION_GAME = "KEY_QUESTION_GAME";
    public static final String KEY_QUESTION_GAME_SHOW_WINNER = "KEY_QUESTION_GAME_SHOW_WINNER";

    /**
     * Fields are package-private so that the injector in this package can assign them.
     */
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.jz_video)
    MyJzVideoView mJzVideo;
    @InjectView(R.id.my_scrollview)
    PageListScrollView mScrollView;
    @InjectView(R.id.menu_left)
    ImageView menuLeft;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.home_toolbar)
    RelativeLayout homeToolbar;
    @InjectView(R.id.survey_name_tv)
    TextView surveyNameTv;
    @InjectView(R.id.active_content)
    TextView activeContent;
    @InjectView(R.id.active_prizes)
    TextView activePrizes;
    @InjectView(R.id.winner4_iv)
    CircleImageView winner4Iv;
    @InjectView(R.id.winner3_iv)
    CircleImageView winner3Iv;
    @InjectView(R.id.winner2_iv)
    CircleImageView winner2Iv;
    @InjectView(R.id.winner1_iv)
    CircleImageView winner1Iv;
    @InjectView(R.id.all_replies_count_tv)
    TextView allRepliesCountTv;
    @InjectView(R.id.all_replies_lv)
    ListView allRepliesLv;
    @InjectView(R.id.questionnaire_survey_btn)
    TextView questionnaireSurveyBtn;
    @InjectView(R.id.to_winner_list_ll)
    View to_winner_list_ll;

    @InjectView(R.id.winner_total_tv)
    TextView winnerTotalTv;

    private View rootView;
    private QuestionnaireGameListBean.GameQuestRespListBean mGameQuestRespListBean;
    private boolean mGameQuestRespListBeanShowWinner;
    /**
     * The adapter is built on this same list instance, so rows are added or cleared in place and
     * then published with notifyDataSetChanged.
     */
    private ArrayList<GameReplyListBean.ReplyListBean> mReplyList;
    /**
     * Next reply page to request, starting at 1. It advances only when a page comes back
     * non-empty.
     */
    private int currentPage = 1;
    private static final int pageSize = 10;
    private AllRepliesAdapter mAdapter;
    /**
     * Set once a reply page comes back empty, after which only page-1 requests go out.
     */
    private boolean isLoadEnd;

    /**
     * The bundle is expected to carry KEY_QUESTION_GAME and optionally
     * KEY_QUESTION_GAME_SHOW_WINNER, both read in initView.
     */
    public static QuestionnaireGameDetailFragment newInstance(Bundle bundle) {
        QuestionnaireGameDetailFragment fragment = new QuestionnaireGameDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across view recreation, so the reply list, paging state and
        // player survive. initView runs only on the first inflation; event registration follows
        // each view, since onDestroyView unregisters.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_questionnaire_game_detail, container, false);
            ButterKnife.inject(this, rootView);
            initView();
        }
        EventBus.getDefault().register(this);
        // The retained rootView may still be attached to the container of a previous view cycle.
        // Android refuses to add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Re-injects on every call because onDestroyView reset the fields. On the first call this
        // repeats the injection done just above.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable(KEY_QUESTION_GAME);
            String showWinner = arguments.getString(KEY_QUESTION_GAME_SHOW_WINNER);
            // Only the exact string "Y" enables the winner link; null or any other value leaves it
            // off.
            if ("Y".equals(showWinner)) {
                mGameQuestRespListBeanShowWinner = true;
            }
            // instanceof also rejects a null value. In that case the bean stays null, the video
            // and text setup is skipped and both list requests return early.
            if (serializable instanceof QuestionnaireGameListBean.GameQuestRespListBean) {
                mGameQuestRespListBean = (QuestionnaireGameListBean.GameQuestRespListBean) serializable;
            }
        }
        mainToobarTitle.setText(getString(R.string.questionnaire_game));
        menuRight.setVisibility(View.GONE);

        // Shows a total of 0 until the winner response replaces it.
        String owner = String.format(getString(R.string.the_winners_list_total), 0 + "");
        winnerTotalTv.setText(owner);

        initBottomBtn();

        if (mGameQuestRespListBean != null) {
            mJzVideo.setUp(mGameQuestRespListBean.getQuestionaireFilePath(), "", 0
                    , JZMediaExo.class);
            // When the player leaves full screen, a RecreateBean event is posted for other
            // subscribers.
            mJzVideo.addOnScreenChangeListener(isFullScreen -> {
                if (!isFullScreen) {
                    EventBus.getDefault().post(new RecreateBean());
                }
            });
            activeContent.setText(mGameQuestRespListBean.getComments());
            activePrizes.setText(mGameQuestRespListBean.getRewardComments());
            surveyNameTv.setText(mGameQuestRespListBean.getQuestionaireTheme());
        }

        mReplyList = new ArrayList<>();
        mAdapter = new AllRepliesAdapter(getContext(), mReplyList);
        allRepliesLv.setAdapter(mAdapter);
        // Reaching the bottom requests the next page. getReplyList's guards stop further requests
        // once the end is reached.
        mScrollView.setOnScrollToBottomListener(atBottom -> {
            if (atBottom) {
                getReplyList();
            }
        });
        getReplyList();

        getWinnerList();
    }

    private void initBottomBtn() {
        // Participated "Y" switches the button to viewing answers, and any other value offers
        // joining. onRefreshAnswer calls this again after a successful answer.
        if ("Y".equals(mGameQuestRespListBean.getParticipated())) {
            questionnaireSurveyBtn.setText(R.string.view_my_answers);
            questionnaireSurveyBtn.setVisibility(View.VISIBLE);
        } else {
            questionnaireSurveyBtn.setText(R.string.join_it);
            questionnaireSurveyBtn.setVisibility(View.VISIBLE);
        }
        if (mGameQuestRespListBeanShowWinner) {
            to_winner_list_ll.setVisibility(View.VISIBLE);
        } else {
            to_winner_list_ll.setVisibility(View.GONE);
        }
    }

    private void getWinnerList() {
        if (mGameQuestRespListBean == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("questionaireId", mGameQuestRespListBean.getQuestionaireId() + "");
        params.put("pageIndex", currentPage + "");
        // Four winners are requested, matching the four avatar slots filled in loadWinnerList.
        params.put("pageSize", 4 + "");

        showWaitDialog();
        RequestApi.getWinnerList("Home_Get_Game_Winner_List", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                // Responses that arrive after the fragment is detached are dropped, so getString
                // and the views are not touched then.
                if (!isAdded()) return;
                hideWaitDialog();
                if (!StringUtil.isEmpty(response)) {
                    GameWinnerListBean bean = new Gson().fromJson(response, GameWinnerListBean.class);
                    loadWinnerList(bean);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }

    private void loadWinnerList(GameWinnerListBean bean) {
        int winnerCount = bean.getWinnerCount();
        // For example, a winnerCount of 12 is formatted into the total string as "12".
        String owner = String.format(getString(R.string.the_winners_list_total), winnerCount+"");
        winnerTotalTv.setText(owner);

        if (bean.getWinnerList().size() > 0) {
            List<GameWinnerListBean.WinnerListBean> winnerList = bean.getWinnerList();
            // Indexes 0 to 3 fill winner1Iv to winner4Iv. With six winners, four avatars load and
            // the loop breaks at index 4. Fewer than four winners leave the remaining slots as
            // they are.
            for (int i = 0; i< winnerList.size(); i++) {
                if (i == 0) {
                    Glide.with(getContext()).load(winnerList.get(i).getHeadImgName().toString()).into(winner1Iv);
                }
                if (i == 1) {
                    Glide.with(getContext()).load(winnerList.get(i).getHeadImgName().toString()).into(winner2Iv);
                }
                if (i == 2) {
                    Glide.with(getContext()).load(winnerList.get(i).getHeadImgName().toString()).into(winner3Iv);
                }
                if (i == 3) {
                    Glide.with(getContext()).load(winnerList.get(i).getHeadImgName().toString()).into(winner4Iv);
                }
                if (i > 3){
                    break;
                }
            }

        }
    }

    private void getReplyList() {
        if (mGameQuestRespListBean == null) {
            return;
        }
        // Page 1 always goes through, so a refresh works even after the end was reached. For
        // example, once page 3 came back empty, scroll events no longer send requests.
        if (isLoadEnd && currentPage > 1) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("questionaireId", mGameQuestRespListBean.getQuestionaireId() + "");
        params.put("pageIndex", currentPage + "");
        params.put("pageSize", pageSize + "");

        showWaitDialog();
        RequestApi.getReplyList("Home_Get_Game_Reply_List", params, new StringCallback() {
            @Override
            public void onResponse(String response) {
                if (!isAdded()) return;
                hideWaitDialog();
                if (!StringUtil.isEmpty(response)) {
                    GameReplyListBean bean = new Gson().fromJson(response, GameReplyListBean.class);
                    // currentPage is read when the response arrives. A page-1 result replaces the
                    // old rows instead of appending to them.
                    if (currentPage == 1) {
                        mReplyList.clear();
                    }
                    // Trace: page 1 returns 10 rows, so currentPage becomes 2. Page 2 returns
                    // none, so isLoadEnd is set, currentPage stays 2 and later scroll requests
                    // return early.
                    if (bean.getReplyList().size() <= 0) {
                        isLoadEnd = true;
                    } else {
                        currentPage++;
                    }
                    mReplyList.addAll(bean.getReplyList());
                    mAdapter.notifyDataSetChanged();
                    // Shows the server's total reply count, not the number of rows loaded so far.
                    allRepliesCountTv.setText(bean.getReplyCount()+"");
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }

    @Subscribe
    public void onRefreshAnswer(QuestionAnswerEnent event) {
        if (event.isSuccess) {
            mGameQuestRespListBean.setParticipated("Y");
            initBottomBtn();
            currentPage = 1;
            isLoadEnd = false;
            getReplyList();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback when the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Jzvd.backPress returns true when the player consumed the back press, for example by
        // leaving full screen, so the fragment is not popped.
        if (Jzvd.backPress()) {
            return true;
        } else {
            return super.onBackPressedSupport();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        // Unregistering balances the register in onCreateView, which runs for each new view.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.menu_left, R.id.menu_right, R.id.questionnaire_survey_btn, R.id.to_winner_list_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.menu_right:
                // menuRight is hidden in initView, so this case only runs if that view is shown
                // again.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.openRightDrawer();
                break;
            case R.id.questionnaire_survey_btn:
                // The participation flag picks the target screen. Each navigation case releases
                // the videos first and passes the same bean under KEY_QUESTION_GAME.
                if ("Y".equals(mGameQuestRespListBean.getParticipated())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_QUESTION_GAME, mGameQuestRespListBean);
                    Jzvd.releaseAllVideos();
                    MenuHelper.goMyAnswer(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(KEY_QUESTION_GAME, mGameQuestRespListBean);
                    Jzvd.releaseAllVideos();
                    MenuHelper.goQuestionnaire(bundle);
                }
                break;
            case R.id.to_winner_list_ll:
                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY_QUESTION_GAME, mGameQuestRespListBean);
                Jzvd.releaseAllVideos();
                MenuHelper.goWinnerList(bundle);
                break;
        }
    }

}
