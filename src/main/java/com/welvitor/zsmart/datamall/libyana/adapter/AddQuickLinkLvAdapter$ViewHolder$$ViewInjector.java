/*
 * Binds the quick link row views (checkable container, checkbox, icon, name and description) to
 * the holder fields through ButterKnife, and nulls them on reset.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.CheckableRelativeLayout;

public class AddQuickLinkLvAdapter$ViewHolder$$ViewInjector<T extends AddQuickLinkLvAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.item_view = finder.castView((View) finder.findRequiredView(source, R.id.item_view, "field 'item_view'"), R.id.item_view, "field 'item_view'");
        target.select_btn = finder.castView((View) finder.findRequiredView(source, R.id.select_btn, "field 'select_btn'"), R.id.select_btn, "field 'select_btn'");
        target.servicesIcon = finder.castView((View) finder.findRequiredView(source, R.id.services_icon, "field 'servicesIcon'"), R.id.services_icon, "field 'servicesIcon'");
        target.servicesName = finder.castView((View) finder.findRequiredView(source, R.id.services_name, "field 'servicesName'"), R.id.services_name, "field 'servicesName'");
        target.servicesDesc = finder.castView((View) finder.findRequiredView(source, R.id.services_desc, "field 'servicesDesc'"), R.id.services_desc, "field 'servicesDesc'");
    }

    @Override
    public void reset(T target) {
        target.item_view = null;
        target.select_btn = null;
        target.servicesIcon = null;
        target.servicesName = null;
        target.servicesDesc = null;
    }
}
