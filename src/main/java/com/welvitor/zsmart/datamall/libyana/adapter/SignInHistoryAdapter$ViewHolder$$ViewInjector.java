/*
 * Fills the single date text view of a SignInHistoryAdapter.ViewHolder when the holder calls
 * ButterKnife.inject. Inject throws if the id is missing, and reset clears the field.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class SignInHistoryAdapter$ViewHolder$$ViewInjector<T extends SignInHistoryAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.signInDateTv = finder.castView((View) finder.findRequiredView(source, R.id.sign_in_date_tv, "field 'signInDateTv'"), R.id.sign_in_date_tv, "field 'signInDateTv'");
    }

    @Override
    public void reset(T target) {
        target.signInDateTv = null;
    }
}
