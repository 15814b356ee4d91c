/*
 * Shows one questionnaire game: it reads the game passed in the arguments, loads that game's
 * questions into a ListView, and sends the chosen answers with a free-text comment.
 * getQuestionList parses the server JSON into mQuestionDataList. The adapter was handed that same
 * list, so refilling it and notifying redraws the questions. submitAnswer deep-copies the list,
 * keeps only the selected options, and converts the result into the request DTO through a JSON
 * round-trip. After a successful submit it posts a QuestionAnswerEnent and navigates back, so
 * subscribed list screens can reload.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.adapter.QuestionnaireSurveyAdapter;
import com.welvitor.zsmart.datamall.libyana.base.BaseFragment;
import com.welvitor.zsmart.datamall.libyana.bean.BoLite;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.GameQuestionListBean;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.GameQuestionUserAnswerBean;
import com.welvitor.zsmart.datamall.libyana.bean.questionnaire_game.QuestionnaireGameListBean;
import com.welvitor.zsmart.datamall.libyana.event.QuestionAnswerEnent;
import com.welvitor.zsmart.datamall.libyana.net.RequestApi;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class QuestionnaireFragment extends BaseFragment {

    @InjectView(R.id.main_toobar_title)
    TextView mainToobarTitle;
    @InjectView(R.id.menu_right)
    ImageView menuRight;
    @InjectView(R.id.questionnaire_survey_lv)
    ListView questionnaireSurveyLv;
    @InjectView(R.id.comment_et)
    EditText commentEt;
    @InjectView(R.id.submit_btn)
    TextView submitBtn;
    @InjectView(R.id.you_win_prize_container)
    View youWinContainner;

    @InjectView(R.id.winner_avatar_civ)
    ImageView mAvatar;

    /**
     * Kept across view recreations, so the layout is inflated and initView runs only once per
     * fragment instance.
     */
    private View rootView;

    /**
     * Holds the last parsed question response; only its question list is used after parsing.
     */
    private GameQuestionListBean mGameQuestionListBean;

    private ArrayList<GameQuestionListBean.QuestDefRespListBean> mQuestionDataList;
    private QuestionnaireSurveyAdapter mQuestionAdapter;
    /**
     * The game passed in the arguments; its questionnaire id drives both requests and its winner
     * flag drives the banner.
     */
    private QuestionnaireGameListBean.GameQuestRespListBean mGameQuestRespListBean;

    public static QuestionnaireFragment newInstance(Bundle bundle) {
        QuestionnaireFragment fg = new QuestionnaireFragment();
        fg.setArguments(bundle);
        return fg;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A retained rootView may still be attached to its previous parent, so it is detached
        // below; a view cannot be added to a second parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_questionnaire, container, false);
            ButterKnife.inject(this, rootView);
            initView();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binds again on every call because onDestroyView resets the bindings, so the fields
        // always point into rootView, whether it was just inflated or reused.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    private void initView() {

        Bundle arguments = getArguments();
        if (arguments != null ) {
            // Only a bean of the expected type is stored; any other value leaves
            // mGameQuestRespListBean as it was.
            Serializable beanObj = arguments.getSerializable("KEY_QUESTION_GAME");
            if (beanObj instanceof QuestionnaireGameListBean.GameQuestRespListBean) {
                mGameQuestRespListBean = (QuestionnaireGameListBean.GameQuestRespListBean)beanObj;
            }
        }

        mainToobarTitle.setText(getResources().getString(R.string.questionnaire_survey));
        menuRight.setVisibility(View.GONE);

        // Only the exact string "Y" shows the winner banner; any other value, including null,
        // hides it.
        if ("Y".equals(mGameQuestRespListBean.getIsWinner())) {
            youWinContainner.setVisibility(View.VISIBLE);
            // The avatar is loaded only when a user image path exists; otherwise mAvatar keeps
            // whatever the layout gives it.
            if (AppContext.getInstance().getUserImagePath() != null) {
                Glide.with(getActivity()).load(AppContext.getInstance().getUserImagePath()).into(mAvatar);
            }
        } else {
            youWinContainner.setVisibility(View.GONE);
        }

        mQuestionDataList = new ArrayList<>();
        ArrayList<GameQuestionListBean.QuestDefRespListBean.QuestionItemRespDtoListBean> mAnswerDataList = new ArrayList<>();
        // The adapter receives the same list instance that getQuestionList later clears and
        // refills.
        mQuestionAdapter = new QuestionnaireSurveyAdapter(getContext(), mQuestionDataList);
        questionnaireSurveyLv.setAdapter(mQuestionAdapter);

        getQuestionList();
    }


    private void getQuestionList() {
        // Without a game there is no questionnaire id to request, so no request is made and the
        // list stays empty.
        if (mGameQuestRespListBean == null) {
            return;
        }
        showWaitDialog();
        RequestApi.getQuestionList("Home_Get_Game_Question_List", "" + mGameQuestRespListBean.getQuestionaireId(), new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                AppContext.dealWithError(e);
                hideWaitDialog();
            }

            @Override
            public void onResponse(String response) {
                // The response can arrive after the fragment is detached; returning early keeps
                // views and resources from being touched then.
                if (!QuestionnaireFragment.this.isAdded()) {
                    return;
                }
                hideWaitDialog();
                // An empty response leaves the current questions unchanged.
                if (StringUtil.isEmpty(response)) {

                } else {

                    Gson gson = new Gson();
                    mGameQuestionListBean = gson.fromJson(response, GameQuestionListBean.class);
                    // Clearing and refilling keeps the list instance the adapter holds, rather
                    // than replacing it.
                    mQuestionDataList.clear();
                    mQuestionDataList.addAll(mGameQuestionListBean.getQuestDefRespList());

                    mQuestionAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the view references so the retained fragment does not hold a destroyed hierarchy;
        // onCreateView binds again.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.menu_left, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Both ids reach this method through the injector's listeners; the id decides between
        // going back and submitting.
        switch (view.getId()) {
            case R.id.menu_left:
                getActivity().onBackPressed();
                break;
            case R.id.submit_btn:
                submitAnswer();
                break;
        }
    }

    /**
     * Copies a list by writing it to bytes with Java serialization and reading it back, so the
     * result shares no objects with src. src and every element must be Serializable. If writing or
     * reading fails, the method prints the stack trace and returns null.
     */
    public static <T> List<T> depCopy(List<T> src) {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = null;
            out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (List<T>)in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    private void submitAnswer() {

        String reply = commentEt.getText().toString();


        // A deep copy, so removing unselected options below does not change the beans the list is
        // showing.
        List<GameQuestionListBean.QuestDefRespListBean> submittedList = depCopy(mQuestionDataList);

        GameQuestionListBean gameQuestionListBean = new GameQuestionListBean();
        gameQuestionListBean.setQuestDefRespList(submittedList);

        // For each question, only selected options are kept; the first question left with no
        // option shows a toast and stops before any request is sent. Example: with three questions
        // and options picked only in the first two, the first two are trimmed, the third ends up
        // empty, and the method returns.
        for (GameQuestionListBean.QuestDefRespListBean bean:submittedList) {
            Iterator<GameQuestionListBean.QuestDefRespListBean.QuestionItemRespDtoListBean> iterator = bean.getQuestionItemRespDtoList().iterator();
            while (iterator.hasNext()) {
                GameQuestionListBean.QuestDefRespListBean.QuestionItemRespDtoListBean answerBean = iterator.next();
                if (!answerBean.isSelect()) {
                    iterator.remove();
                }
            }

            if (bean.getQuestionItemRespDtoList().size() <= 0) {
                AppContext.showToast(R.string.please_select_answer);
                return;
            }
        }

        // The JSON round-trip maps the trimmed GameQuestionListBean onto
        // GameQuestionUserAnswerBean; Gson carries over only fields whose JSON names match.
        String jsonString = new Gson().toJson(gameQuestionListBean);

        GameQuestionUserAnswerBean answerBean = new Gson().fromJson(jsonString, GameQuestionUserAnswerBean.class);


        BoLite boLite = new BoLite();
        String custName = AppContext.getInstance().getProperty("user.custName");
        String accNember = AppContext.getInstance().getProperty("user.loginnumber");
        String subsId = AppContext.getInstance().getProperty("user.subsId");

        boLite.set("custName", custName);
        // accNbr is the stored login number with "218" in front, so a stored 912345678 is sent as
        // 218912345678.
        boLite.set("accNbr", "218" + accNember);
        boLite.set("subsId", subsId);
        // Concatenating with an empty string turns the id into text whatever its declared type.
        boLite.set("questionaireId", "" + mGameQuestRespListBean.getQuestionaireId());
        boLite.set("reply", reply);
        boLite.set("questionUserAnswerReqDtoList", answerBean.getQuestionUserAnswerReqDtoList());

        RequestApi.submitAnswer("Home_Get_Game_Submit_Answer", boLite, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                hideWaitDialog();
                AppContext.dealWithError(e);
            }

            @Override
            public void onResponse(String response) {

                // The same detached-fragment guard as in getQuestionList, since getString and
                // getActivity need an attached fragment.
                if (!QuestionnaireFragment.this.isAdded()) {
                    return;
                }

                hideWaitDialog();

                AppContext.showToast(getString(R.string.success));

                QuestionAnswerEnent event = new QuestionAnswerEnent();
                event.isSuccess = true;
                // QuestionnaireGameChildFragment subscribes to this event and reloads its list
                // when isSuccess is true.
                EventBus.getDefault().post(event);

                //返回上一个页面
                getActivity().onBackPressed();
            }
        });
    }
}
