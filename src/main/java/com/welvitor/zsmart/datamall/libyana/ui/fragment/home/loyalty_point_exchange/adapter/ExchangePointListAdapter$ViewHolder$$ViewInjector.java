/*
 * Looks up the check icon, gift name, needed points and divider of one exchange-rule row by
 * resource id, and stores each one in the matching ExchangePointListAdapter.ViewHolder field;
 * reset sets those fields back to null so the holder drops its view references.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

@SuppressWarnings("unchecked")
public class ExchangePointListAdapter$ViewHolder$$ViewInjector<T extends ExchangePointListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error quoting the field text when source lacks the id.
    // castView does the same when the found view is not the expected type.
    view = finder.findRequiredView(source, R.id.iv_check, "field 'ivCheck'");
    target.ivCheck = (ImageView) finder.castView(view, R.id.iv_check, "field 'ivCheck'");
    view = finder.findRequiredView(source, R.id.tv_exchange_gift, "field 'tvExchangeGift'");
    target.tvExchangeGift = (TextView) finder.castView(view, R.id.tv_exchange_gift, "field 'tvExchangeGift'");
    view = finder.findRequiredView(source, R.id.tv_need_points, "field 'tvNeedPoints'");
    target.tvNeedPoints = (TextView) finder.castView(view, R.id.tv_need_points, "field 'tvNeedPoints'");
    // The divider field is a plain View, so it is assigned without a castView step.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void reset(T target) {
    target.ivCheck = null;
    target.tvExchangeGift = null;
    target.tvNeedPoints = null;
    target.divider = null;
  }
}
