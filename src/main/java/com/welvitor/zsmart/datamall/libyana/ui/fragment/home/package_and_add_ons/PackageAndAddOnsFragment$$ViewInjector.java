/*
 * Binds the fragment's views by id and wires its clicks. inject finds each required view in
 * source, casts it onto the matching field of target, and gives the two tab buttons and the two
 * menu views a debouncing listener that forwards to target.onViewClicked. reset nulls the six
 * stored view fields. The menu views are never stored, so they keep only their listeners.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.package_and_add_ons;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

public class PackageAndAddOnsFragment$$ViewInjector<T extends PackageAndAddOnsFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description if the id is absent. castView then
        // checks that the view has the field's type.
        target.mainToobarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'"), R.id.main_toobar_title, "field 'mainToobarTitle'");
        View view;
        // The one lookup serves both the field and the click listener, so the description names
        // both.
        view = (View) finder.findRequiredView(source, R.id.package_btn, "field 'packageBtn' and method 'onViewClicked'");
        target.packageBtn = (TextView) finder.castView(view, R.id.package_btn, "field 'packageBtn'");
        // ButterKnife's debouncing listener drops a second click that arrives in the same frame
        // before passing the view on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_ons_btn, "field 'addOnsBtn' and method 'onViewClicked'");
        target.addOnsBtn = (TextView) finder.castView(view, R.id.add_ons_btn, "field 'addOnsBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mPackageListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.package_list, "field 'mPackageListView'"), R.id.package_list, "field 'mPackageListView'");
        target.mAddOnsListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.add_ons_list, "field 'mAddOnsListView'"), R.id.add_ons_list, "field 'mAddOnsListView'");
        target.mRefreshLayout = (SuperSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'"), R.id.swipe_refresh, "field 'mRefreshLayout'");
        // menu_left has no field, only a click handler, so nothing for it is cleared in reset.
        view = (View) finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void reset(T target) {
        // The fragment calls this through ButterKnife.reset in onDestroyView, so these fields are
        // null until the next inject.
        target.mainToobarTitle = null;
        target.packageBtn = null;
        target.addOnsBtn = null;
        target.mPackageListView = null;
        target.mAddOnsListView = null;
        target.mRefreshLayout = null;
    }
}
