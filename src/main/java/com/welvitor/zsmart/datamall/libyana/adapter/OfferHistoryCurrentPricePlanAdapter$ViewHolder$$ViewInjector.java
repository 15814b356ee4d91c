/*
 * Binds the two date TextViews, the name TextView and the row container of
 * OfferHistoryCurrentPricePlanAdapter.ViewHolder to the views with the matching ids, and clears
 * all four on reset.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class OfferHistoryCurrentPricePlanAdapter$ViewHolder$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.adapter.OfferHistoryCurrentPricePlanAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        target.offerNameTv = finder.castView((View) finder.findRequiredView(source, R.id.offer_name_tv, "field 'offerNameTv'"), R.id.offer_name_tv, "field 'offerNameTv'");
        target.offerEffData = finder.castView((View) finder.findRequiredView(source, R.id.offer_eff_data, "field 'offerEffData'"), R.id.offer_eff_data, "field 'offerEffData'");
        target.offerExpData = finder.castView((View) finder.findRequiredView(source, R.id.offer_exp_data, "field 'offerExpData'"), R.id.offer_exp_data, "field 'offerExpData'");
        // The container field is declared as View, so the found view is assigned without a
        // castView step.
        target.container = (View) finder.findRequiredView(source, R.id.item_container, "field 'container'");
    }

    @Override
    public void reset(T target) {

        target.offerNameTv = null;
        target.offerEffData = null;
        target.offerExpData = null;
        target.container = null;
    }
}
