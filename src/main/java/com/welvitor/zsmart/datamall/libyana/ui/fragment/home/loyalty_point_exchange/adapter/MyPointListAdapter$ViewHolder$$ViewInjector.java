/*
 * Binds the accumulation period, remaining points, expiry time and divider of one point batch row
 * into MyPointListAdapter.ViewHolder by resource id; reset nulls the same four fields. A missing
 * id or a view of the wrong type ends binding with an error that quotes the field.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

@SuppressWarnings("unchecked")
public class MyPointListAdapter$ViewHolder$$ViewInjector<T extends MyPointListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_point_date, "field 'tvPointDate'");
    target.tvPointDate = (TextView) finder.castView(view, R.id.tv_point_date, "field 'tvPointDate'");
    view = finder.findRequiredView(source, R.id.tv_remain_point, "field 'tvRemainPoint'");
    target.tvRemainPoint = (TextView) finder.castView(view, R.id.tv_remain_point, "field 'tvRemainPoint'");
    view = finder.findRequiredView(source, R.id.tv_expired_time, "field 'tvExpiredTime'");
    target.tvExpiredTime = (TextView) finder.castView(view, R.id.tv_expired_time, "field 'tvExpiredTime'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // The divider is kept as a plain View, so castView is skipped for it.
    target.divider = view;
  }

  @Override
  public void reset(T target) {
    target.tvPointDate = null;
    target.tvRemainPoint = null;
    target.tvExpiredTime = null;
    target.divider = null;
  }
}
