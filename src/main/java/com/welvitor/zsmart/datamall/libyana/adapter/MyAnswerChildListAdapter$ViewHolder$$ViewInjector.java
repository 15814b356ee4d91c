/*
 * Binds the answer row's check box and text view into a MyAnswerChildListAdapter.ViewHolder when
 * the holder calls ButterKnife.inject. Inject throws if either id is missing or has the wrong view
 * type, and reset clears both fields.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class MyAnswerChildListAdapter$ViewHolder$$ViewInjector<T extends MyAnswerChildListAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.selectBtn = finder.castView((View) finder.findRequiredView(source, R.id.select_btn, "field 'selectBtn'"), R.id.select_btn, "field 'selectBtn'");
        target.answerContextTv = finder.castView((View) finder.findRequiredView(source, R.id.answer_context_tv, "field 'answerContextTv'"), R.id.answer_context_tv, "field 'answerContextTv'");
    }

    @Override
    public void reset(T target) {
        target.selectBtn = null;
        target.answerContextTv = null;
    }
}
