/*
 * Binds MyAnswerListAdapter.ViewHolder's question text and nested answer ListView by id when
 * ButterKnife.inject runs in the holder's constructor, and nulls both in reset. Each lookup fails
 * if the id is missing or the view has another type, naming the field in the error.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class MyAnswerListAdapter$ViewHolder$$ViewInjector<T extends MyAnswerListAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question_name, "field 'questionName'");
    target.questionName = finder.castView(view, R.id.question_name, "field 'questionName'");
    view = finder.findRequiredView(source, R.id.answer_lv, "field 'answerLv'");
    target.answerLv = finder.castView(view, R.id.answer_lv, "field 'answerLv'");
  }

  @Override  public void reset(T target) {
    target.questionName = null;
    target.answerLv = null;
  }
}
