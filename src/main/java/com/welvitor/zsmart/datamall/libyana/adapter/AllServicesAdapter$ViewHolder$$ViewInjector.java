/*
 * Binds the three row views of an AllServicesAdapter.ViewHolder. The holder's constructor calls
 * ButterKnife.inject, which runs inject here to find each id in the row view and cast it to the
 * field's type, and reset sets the fields back to null.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class AllServicesAdapter$ViewHolder$$ViewInjector<T extends AllServicesAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from the inflated layout, and its message
        // names the quoted field. castView throws if the found view does not fit the field's type.
        target.servicesIcon = finder.castView((View) finder.findRequiredView(source, R.id.services_icon, "field 'servicesIcon'"), R.id.services_icon, "field 'servicesIcon'");
        target.servicesName = finder.castView((View) finder.findRequiredView(source, R.id.services_name, "field 'servicesName'"), R.id.services_name, "field 'servicesName'");
        target.servicesDesc = finder.castView((View) finder.findRequiredView(source, R.id.services_desc, "field 'servicesDesc'"), R.id.services_desc, "field 'servicesDesc'");
    }

    @Override
    public void reset(T target) {
        target.servicesIcon = null;
        target.servicesName = null;
        target.servicesDesc = null;
    }
}
