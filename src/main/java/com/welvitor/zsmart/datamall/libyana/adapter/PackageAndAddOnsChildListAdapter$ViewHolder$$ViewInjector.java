/*
 * Binds the four view fields of a package child-list row holder from the row's view tree, and
 * clears them again. inject looks up each id with findRequiredView, which fails when the id is
 * absent and names the field in its message; castView converts each found view to the field's
 * type, and reset sets every field back to null.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class PackageAndAddOnsChildListAdapter$ViewHolder$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.adapter.PackageAndAddOnsChildListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.select_btn, "field 'selectBtn'");
        target.selectBtn = finder.castView(view, R.id.select_btn, "field 'selectBtn'");
        view = finder.findRequiredView(source, R.id.select_offer_name, "field 'selectOfferName'");
        target.selectOfferName = finder.castView(view, R.id.select_offer_name, "field 'selectOfferName'");
        view = finder.findRequiredView(source, R.id.select_ks, "field 'selectKs'");
        target.selectKs = finder.castView(view, R.id.select_ks, "field 'selectKs'");
        // The container is kept as a plain View, so no cast step is needed for it.
        view = finder.findRequiredView(source, R.id.item_view, "field 'itemContainerView'");
        target.itemContainerView = view;
    }

    public void reset(T target) {
        target.selectBtn = null;
        target.selectOfferName = null;
        target.selectKs = null;
        target.itemContainerView = null;
    }
}
