/*
 * Binds the all-services fragment's toolbar and list views from an inflated layout into its
 * fields, and routes clicks on the two toolbar icons to its onViewClicked handler. inject finds
 * each id in the given source, casts the view to the field's type and stores it. reset nulls every
 * field that inject set. The two calls bracket each lifetime of the fragment's view.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.all_services;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class AllServicesFragment$$ViewInjector<T extends AllServicesFragment> implements ButterKnife.Injector<T> {
    /**
     * target is final so the two anonymous listeners can capture it. Each required lookup fails,
     * naming the quoted field, when the id is absent from the layout.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'onViewClicked'");
        target.menuLeft = finder.castView(view, R.id.menu_left, "field 'menuLeft'");
        // The debouncing listener drops a click that comes too soon after another, so a double tap
        // gives only one back press or drawer opening.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        target.mainToobarTitle = finder.castView(finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'"), R.id.main_toobar_title, "field 'mainToobarTitle'");
        view = finder.findRequiredView(source, R.id.menu_right, "field 'menuRight' and method 'onViewClicked'");
        target.menuRight = finder.castView(view, R.id.menu_right, "field 'menuRight'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.onViewClicked(clicked);
                    }
                });
        target.homeToolbar = finder.castView(finder.findRequiredView(source, R.id.home_toolbar, "field 'homeToolbar'"), R.id.home_toolbar, "field 'homeToolbar'");
        target.allServicesLv = finder.castView(finder.findRequiredView(source, R.id.all_services_lv, "field 'allServicesLv'"), R.id.all_services_lv, "field 'allServicesLv'");
    }

    @Override public void reset(T target) {
        target.menuLeft = null;
        target.mainToobarTitle = null;
        target.menuRight = null;
        target.homeToolbar = null;
        target.allServicesLv = null;
    }
}
