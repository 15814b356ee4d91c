/*
 * Binds the answer review screen's views to a MyAnswerFragment. inject looks up the toolbar title
 * and right icon, the prize container, the avatar image, the question list, the comment box and
 * the submit button. It also wires the left toolbar button to onViewClicked, and reset nulls those
 * seven fields when the view is destroyed.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class MyAnswerFragment$$ViewInjector<T extends MyAnswerFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mainToobarTitle = finder.castView(finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'"), R.id.main_toobar_title, "field 'mainToobarTitle'");
        target.menuRight = finder.castView(finder.findRequiredView(source, R.id.menu_right, "field 'menuRight'"), R.id.menu_right, "field 'menuRight'");
        // The prize container is stored as a plain View, so it is the only field taken without a
        // cast.
        target.youWinContainer = finder.findRequiredView(source, R.id.you_win_prize_container, "field 'youWinContainer'");
        target.mAvatarIv = finder.castView(finder.findRequiredView(source, R.id.winner_avatar_civ, "field 'mAvatarIv'"), R.id.winner_avatar_civ, "field 'mAvatarIv'");
        target.questionnaireSurveyLv = finder.castView(finder.findRequiredView(source, R.id.questionnaire_survey_lv, "field 'questionnaireSurveyLv'"), R.id.questionnaire_survey_lv, "field 'questionnaireSurveyLv'");
        target.commentEt = finder.castView(finder.findRequiredView(source, R.id.comment_et, "field 'commentEt'"), R.id.comment_et, "field 'commentEt'");
        target.submitBtn = finder.castView(finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn'"), R.id.submit_btn, "field 'submitBtn'");
        // The left menu button is kept in no field, and its clicks reach onViewClicked through a
        // debouncing listener that drops rapid repeat clicks.
        view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mainToobarTitle = null;
        target.menuRight = null;
        target.youWinContainer = null;
        target.mAvatarIv = null;
        target.questionnaireSurveyLv = null;
        target.commentEt = null;
        target.submitBtn = null;
    }
}
