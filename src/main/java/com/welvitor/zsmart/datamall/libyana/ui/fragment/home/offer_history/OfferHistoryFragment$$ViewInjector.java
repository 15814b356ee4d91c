/*
 * Binds the fragment's views by id onto its package-private fields, wires the two toolbar menu
 * icons to the fragment's single click handler, and later clears those fields. inject looks each
 * id up in the given source through the finder. reset undoes the field assignments, so the
 * fragment stops holding the views once its view is torn down.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.offer_history;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

public class OfferHistoryFragment$$ViewInjector<T extends OfferHistoryFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the given description when the id is
        // absent, so every id bound here must exist in the inflated layout. castView then casts
        // the view to the field's type and reports the same description if the type does not
        // match.
        view = finder.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'onViewClicked'");
        target.menuLeft = finder.castView(view, R.id.menu_left, "field 'menuLeft'");
        // Both menu icons route to the same onViewClicked, which tells them apart by view id. The
        // debouncing listener drops repeat clicks that arrive before the previous click has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainToobarTitle = finder.castView(finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'"), R.id.main_toobar_title, "field 'mainToobarTitle'");
        view = finder.findRequiredView(source, R.id.menu_right, "field 'menuRight' and method 'onViewClicked'");
        target.menuRight = finder.castView(view, R.id.menu_right, "field 'menuRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeToolbar = finder.castView(finder.findRequiredView(source, R.id.home_toolbar, "field 'homeToolbar'"), R.id.home_toolbar, "field 'homeToolbar'");
        target.currentPricePlanLv = finder.castView(finder.findRequiredView(source, R.id.current_price_plan_lv, "field 'currentPricePlanLv'"), R.id.current_price_plan_lv, "field 'currentPricePlanLv'");
        target.currentAddOnsLv = finder.castView(finder.findRequiredView(source, R.id.current_add_ons_lv, "field 'currentAddOnsLv'"), R.id.current_add_ons_lv, "field 'currentAddOnsLv'");
        target.mRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'"), R.id.swipe_refresh, "field 'mRefreshLayout'");
    }

    @Override
    public void reset(T target) {
        // Only the fields are nulled here; the click listeners stay attached to the views
        // themselves.
        target.menuLeft = null;
        target.mainToobarTitle = null;
        target.menuRight = null;
        target.homeToolbar = null;
        target.currentPricePlanLv = null;
        target.currentAddOnsLv = null;
        target.mRefreshLayout = null;
    }
}
