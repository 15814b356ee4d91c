/*
 * Binds the four view fields of a package group row holder: the nested offer list, the subscribe
 * control, and the type and effective-period labels; reset nulls them again. Each lookup goes
 * through findRequiredView, so a layout missing any of these ids makes inject fail with the
 * field's name in the message.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class PackageAndAddOnsListAdapter$ViewHolder$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.adapter.PackageAndAddOnsListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_bundle_select_list, "field 'bundleSelectList'");
        target.bundleSelectList = finder.castView(view, R.id.list_item_bundle_select_list, "field 'bundleSelectList'");
        view = finder.findRequiredView(source, R.id.subscribe_now_btn, "field 'subscribeNowBtn'");
        // The subscribe control is stored as a plain View because the adapter only sets a click
        // listener on it.
        target.subscribeNowBtn = view;
        view = finder.findRequiredView(source, R.id.package_type, "field 'packageType'");
        target.packageType = finder.castView(view, R.id.package_type, "field 'packageType'");
        view = finder.findRequiredView(source, R.id.package_effective, "field 'packageEffective'");
        target.packageEffective = finder.castView(view, R.id.package_effective, "field 'packageEffective'");
    }

    public void reset(T target) {
        target.bundleSelectList = null;
        target.subscribeNowBtn = null;
        target.packageType = null;
        target.packageEffective = null;
    }
}
