/*
 * Shows the user's submitted answers to one questionnaire in read-only form. The questionnaire
 * bean comes from the arguments, and initView sets up the toolbar and an empty answer list before
 * getMyAnswerList requests the answers. The response fills the list and puts the stored reply into
 * the comment box, which is then locked against editing. The root view is inflated once and
 * reused, and rebinding on every onCreateView keeps the injected fields valid after onDestroyView
 * clears them.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.MyAnswerListAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.MyAnswerListBean;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.QuestionnaireGameListBean;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.Request;

/**
 * 我的答卷界面
 */
public class MyAnswerFragment extends BaseFragment {
    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.you_win_prize_container)
    View youWinContainer;
    @InjectView(R.id.winner_avatar_civ)
    ImageView mAvatarIv;
    @InjectView(R.id.questionnaire_survey_lv)
    ListView questionnaireSurveyLv;
    @InjectView(R.id.comment_et)
    EditText commentEt;
    @InjectView(R.id.submit_btn)
    TextView submitBtn;

    private View rootView;
    private QuestionnaireGameListBean.GameQuestRespListBean mGameQuestRespListBean;
    private ArrayList<MyAnswerListBean.QuestionInfoListBean> mAnswerData;
    private MyAnswerListAdapter myAnswerListAdapter;

    public static MyAnswerFragment newInstance(Bundle extras) {

        MyAnswerFragment fragment = new MyAnswerFragment();

        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // initView and its request run only on the first call, since later calls reuse the cached
        // view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_questionnaire, container, false);
            ButterKnife.inject(this, rootView);

            initView();
        }
        // The cached view is detached from any previous parent because a view cannot be added to a
        // second container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {

        // Submitting is not offered on this screen, so the submit button and the right toolbar
        // icon are hidden.
        submitBtn.setVisibility(View.GONE);
        menuRight.setVisibility(View.GONE);
        mainToobarTitle.setText(getResources().getString(R.string.questionnaire_survey));
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("KEY_QUESTION_GAME");
            // Anything other than a GameQuestRespListBean under this key leaves the bean null, and
            // getMyAnswerList then returns without a request, leaving the list empty.
            if (serializable instanceof QuestionnaireGameListBean.GameQuestRespListBean) {
                mGameQuestRespListBean = (QuestionnaireGameListBean.GameQuestRespListBean) serializable;
            }
        }
        // The list starts empty and is later refilled in place, so it stays the same object that
        // was handed to the adapter.
        mAnswerData = new ArrayList<MyAnswerListBean.QuestionInfoListBean>();

        myAnswerListAdapter = new MyAnswerListAdapter(getContext(), mAnswerData);
        questionnaireSurveyLv.setAdapter(myAnswerListAdapter);

        getMyAnswerList();
    }

    private void getMyAnswerList() {
        if (mGameQuestRespListBean == null) return;
        showWaitDialog();
        // The id is sent as a string built by concatenation, e.g. 42 becomes "42", together with
        // the subscriber id stored under user.subsId.
        final int questionaireId = mGameQuestRespListBean.getQuestionaireId();
        RequestApi.getMyAnswerList("Home_Get_Game_My_Answer_List", AppContext.getInstance().getProperty("user.subsId"), questionaireId + "", new StringCallback() {
            @Override
            public void onResponse(String response) {
                // The callback can arrive after the fragment is detached, so it stops before
                // touching any views.
                if (!isAdded()) return;
                hideWaitDialog();
                // An empty response leaves the list and the comment box unchanged.
                if (!StringUtil.isEmpty(response)) {
                    Gson gson = new Gson();
                    MyAnswerListBean listBean = gson.fromJson(response, MyAnswerListBean.class);
                    String reply = listBean.getReply();
                    // The cached root view is looked up directly, since the injected field is null
                    // while the view is destroyed.
                    EditText commentView = (EditText) rootView.findViewById(R.id.comment_et);
                    commentView.setText(reply);
                    // The comment box shows the earlier reply and can no longer be focused or
                    // edited.
                    commentView.setFocusable(false);
                    commentView.setEnabled(false);
                    // Clearing and refilling the existing list, then notifying the adapter,
                    // redraws the rows with the server's question list.
                    mAnswerData.clear();
                    mAnswerData.addAll(listBean.getQuestionInfoList());
                    myAnswerListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                // Failures close the wait dialog and leave reporting to AppContext.dealWithError.
                hideWaitDialog();
                AppContext.dealWithError(e);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.menu_left)
    public void onViewClicked() {
        // The left toolbar button behaves like the system back action.
        getActivity().onBackPressed();
    }
}
