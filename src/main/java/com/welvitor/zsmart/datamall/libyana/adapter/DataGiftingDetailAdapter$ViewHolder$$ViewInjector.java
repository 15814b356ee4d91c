/*
 * Binds DataGiftingDetailAdapter.ViewHolder's offer name, offer description and select checkbox to
 * their views by id, and nulls all three in reset. inject runs once per inflated row, through
 * ButterKnife.inject in the holder's constructor.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class DataGiftingDetailAdapter$ViewHolder$$ViewInjector<T extends DataGiftingDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * Each lookup fails if the id is absent from the row or the view is not of the field's type. The
   * quoted string names the field in that error.
   */
  @Override  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.offer_name_tv, "field 'offerNameTv'");
    target.offerNameTv = finder.castView(view, R.id.offer_name_tv, "field 'offerNameTv'");
    view = finder.findRequiredView(source, R.id.offer_desc_tv, "field 'offerDescTv'");
    target.offerDescTv = finder.castView(view, R.id.offer_desc_tv, "field 'offerDescTv'");
    view = finder.findRequiredView(source, R.id.select_btn, "field 'selectBtn'");
    target.selectBtn = finder.castView(view, R.id.select_btn, "field 'selectBtn'");
  }

  @Override  public void reset(T target) {
    target.offerNameTv = null;
    target.offerDescTv = null;
    target.selectBtn = null;
  }
}
