/*
 * Binds the views of AccountBalanceDetailFragment's layout to its annotated fields, and clears
 * them again. The fragment calls inject after each inflate or reuse of its root view, and calls
 * reset from onDestroyView.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.account_balance;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class AccountBalanceDetailFragment$$ViewInjector<T extends AccountBalanceDetailFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted field name only labels the error raised when the id is missing from the
        // layout, so every bound view must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.mList, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.mList, "field 'mListView'");
        // noDataTips is declared as a plain View, so unlike the other fields it needs no castView.
        target.noDataTips = finder.findRequiredView(source, R.id.no_data_tips, "field 'noDataTips'");
        view = finder.findRequiredView(source, R.id.no_data_tips_text, "field 'noDataTipsText'");
        target.noDataTipsText = finder.castView(view, R.id.no_data_tips_text, "field 'noDataTipsText'");
        view = finder.findRequiredView(source, R.id.total_data_tv, "field 'total_data_tv'");
        target.total_data_tv = finder.castView(view, R.id.total_data_tv, "field 'total_data_tv'");
        view = finder.findRequiredView(source, R.id.account_balance_total, "field 'accountBalanceTotal'");
        target.accountBalanceTotal = finder.castView(view, R.id.account_balance_total, "field 'accountBalanceTotal'");
        view = finder.findRequiredView(source, R.id.account_balance_remaining, "field 'accountBalanceRemaining'");
        target.accountBalanceRemaining = finder.castView(view, R.id.account_balance_remaining, "field 'accountBalanceRemaining'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields stops the fragment from holding destroyed views, which is why
        // onCreateView must inject again before it touches any of them.
        target.mListView = null;
        target.noDataTips = null;
        target.noDataTipsText = null;
        target.total_data_tv = null;
        target.accountBalanceTotal = null;
        target.accountBalanceRemaining = null;
    }
}
