/*
 * Binds the questionnaire fragment's views and click handlers to the fragment. inject looks up
 * each required view by id in source, casts it to the field's type and assigns it to the target.
 * The submit button and the left menu each get a debouncing click listener, and both listeners
 * call the target's onViewClicked, which tells them apart by view id. reset nulls every field that
 * inject set, so the fragment holds no views once its view is gone. findRequiredView fails when an
 * id is absent, and its description string names the field or method that needed it.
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

public class QuestionnaireFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game.QuestionnaireFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.menu_right, "field 'menuRight'");
    target.menuRight = finder.castView(view, R.id.menu_right, "field 'menuRight'");
    view = finder.findRequiredView(source, R.id.questionnaire_survey_lv, "field 'questionnaireSurveyLv'");
    target.questionnaireSurveyLv = finder.castView(view, R.id.questionnaire_survey_lv, "field 'questionnaireSurveyLv'");
    view = finder.findRequiredView(source, R.id.comment_et, "field 'commentEt'");
    target.commentEt = finder.castView(view, R.id.comment_et, "field 'commentEt'");
    // The description names both a field and a method because this one view is stored in submitBtn
    // and also receives the click listener.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = finder.castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // youWinContainner is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.you_win_prize_container, "field 'youWinContainner'");
    target.youWinContainner = view;
    view = finder.findRequiredView(source, R.id.winner_avatar_civ, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.winner_avatar_civ, "field 'mAvatar'");
    // menu_left has no field, so only its click listener is bound here and reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.menuRight = null;
    target.questionnaireSurveyLv = null;
    target.commentEt = null;
    target.submitBtn = null;
    target.youWinContainner = null;
    target.mAvatar = null;
  }
}
