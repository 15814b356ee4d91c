/*
 * Binds the three views of one answer row onto a QuestionnaireSurveyAnswerAdapter.ViewHolder.
 * inject finds each id in the given source and casts it to the field's type. reset sets the same
 * three fields back to null.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.CheckableRelativeLayout;

public class QuestionnaireSurveyAnswerAdapter$ViewHolder$$ViewInjector<T extends QuestionnaireSurveyAnswerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a row layout that lacks select_btn, answer_context_tv or item_view
   * makes inject fail at this point rather than leave a null field. The quoted text names the
   * field in that failure.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.selectBtn = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.select_btn, "field 'selectBtn'"), R.id.select_btn, "field 'selectBtn'");
    target.answerContextTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.answer_context_tv, "field 'answerContextTv'"), R.id.answer_context_tv, "field 'answerContextTv'");
    target.itemView = (CheckableRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.item_view, "field 'itemView'"), R.id.item_view, "field 'itemView'");
  }

  /**
   * Undoes inject by clearing every field it filled, so the holder stops referencing the row's
   * views.
   */
  @Override public void reset(T target) {
    target.selectBtn = null;
    target.answerContextTv = null;
    target.itemView = null;
  }
}
