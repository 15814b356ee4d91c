/*
 * Binds PointExchangeFragment's toolbar, page buttons and pager from its layout, casting each
 * required view to its field's type and stopping with the quoted description if an id is missing.
 * The exchange, history, back and drawer views all send clicks to the one onViewClicked, which
 * branches on the view id. reset nulls the same seven fields.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class PointExchangeFragment$$ViewInjector<T extends PointExchangeFragment> implements ButterKnife.Injector<T> {
    /**
     * target is final so the four anonymous listeners can still call it after inject returns.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
        target.exchangeBtn = finder.castView(view, R.id.exchange_btn, "field 'exchangeBtn'");
        // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.exchange_history_btn, "field 'exchangeHistoryBtn' and method 'onViewClicked'");
        target.exchangeHistoryBtn = finder.castView(view, R.id.exchange_history_btn, "field 'exchangeHistoryBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pager, title and toolbar get no listener; only their fields are set.
        view = finder.findRequiredView(source, R.id.iwViewPager, "field 'iwViewPager'");
        target.iwViewPager = finder.castView(view, R.id.iwViewPager, "field 'iwViewPager'");
        view = finder.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'onViewClicked'");
        target.menuLeft = finder.castView(view, R.id.menu_left, "field 'menuLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
        target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
        view = finder.findRequiredView(source, R.id.menu_right, "field 'menuRight' and method 'onViewClicked'");
        target.menuRight = finder.castView(view, R.id.menu_right, "field 'menuRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.home_toolbar, "field 'homeToolbar'");
        target.homeToolbar = finder.castView(view, R.id.home_toolbar, "field 'homeToolbar'");
    }

    /**
     * Must list the same fields as inject; a field left out here would keep its old view reference
     * after reset.
     */
    @Override public void reset(T target) {
        target.exchangeBtn = null;
        target.exchangeHistoryBtn = null;
        target.iwViewPager = null;
        target.menuLeft = null;
        target.mainToobarTitle = null;
        target.menuRight = null;
        target.homeToolbar = null;
    }
}
