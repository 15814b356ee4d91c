/*
 * Binds the views of AccountBalanceFragment's layout to its fields, and routes clicks on the back
 * button, the drawer button and the recharge button to the fragment's onViewClicked. The fragment
 * calls inject after inflating or reusing its root view, and calls reset when that view is
 * destroyed.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.account_balance;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.SmoothIndicator;

public class AccountBalanceFragment$$ViewInjector<T extends AccountBalanceFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name in its message when the id is absent,
        // and castView fails when the view's type does not match the field.
        view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
        target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
        view = finder.findRequiredView(source, R.id.my_main_balance, "field 'mainBalance'");
        target.mainBalance = finder.castView(view, R.id.my_main_balance, "field 'mainBalance'");
        view = finder.findRequiredView(source, R.id.account_number, "field 'accountNumber'");
        target.accountNumber = finder.castView(view, R.id.account_number, "field 'accountNumber'");
        view = finder.findRequiredView(source, R.id.account_type, "field 'accountType'");
        target.accountType = finder.castView(view, R.id.account_type, "field 'accountType'");
        view = finder.findRequiredView(source, R.id.balance_tv, "field 'balanceTv'");
        target.balanceTv = finder.castView(view, R.id.balance_tv, "field 'balanceTv'");
        view = finder.findRequiredView(source, R.id.id_indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.id_indicator, "field 'mIndicator'");
        view = finder.findRequiredView(source, R.id.balance_vp, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.balance_vp, "field 'mViewPager'");
        // All three buttons share one handler, and onViewClicked tells them apart by view id. Each
        // listener is a DebouncingOnClickListener, which ignores clicks that arrive before it
        // re-enables after a click.
        view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The anonymous listener captures target, which is why inject's parameters are
                // declared final.
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.to_recharge_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the field references are cleared. The click listeners stay on the views and still
        // point at the fragment.
        target.mainToobarTitle = null;
        target.mainBalance = null;
        target.accountNumber = null;
        target.accountType = null;
        target.balanceTv = null;
        target.mIndicator = null;
        target.mViewPager = null;
    }
}
