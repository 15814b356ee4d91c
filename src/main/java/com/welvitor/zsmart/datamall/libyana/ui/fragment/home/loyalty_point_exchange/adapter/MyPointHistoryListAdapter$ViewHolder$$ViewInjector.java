/*
 * Binds the five views of a point history row (exchange type, points, point type, used time and
 * divider) into MyPointHistoryListAdapter.ViewHolder by resource id, and reset nulls all of them.
 * Each lookup is required: a missing id stops binding with an error naming the field, and a view
 * of the wrong type fails at castView.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

@SuppressWarnings("unchecked")
public class MyPointHistoryListAdapter$ViewHolder$$ViewInjector<T extends MyPointHistoryListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_point_exchange_type, "field 'tvPointExchangeType'");
    target.tvPointExchangeType = (TextView) finder.castView(view, R.id.tv_point_exchange_type, "field 'tvPointExchangeType'");
    view = finder.findRequiredView(source, R.id.tv_points, "field 'tvPoints'");
    target.tvPoints = (TextView) finder.castView(view, R.id.tv_points, "field 'tvPoints'");
    view = finder.findRequiredView(source, R.id.tv_point_type, "field 'tvPointType'");
    target.tvPointType = (TextView) finder.castView(view, R.id.tv_point_type, "field 'tvPointType'");
    view = finder.findRequiredView(source, R.id.tv_used_time, "field 'tvUsedTime'");
    target.tvUsedTime = (TextView) finder.castView(view, R.id.tv_used_time, "field 'tvUsedTime'");
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // No cast is needed here because the divider field is declared as a plain View.
    target.divider = view;
  }

  @Override
  public void reset(T target) {
    target.tvPointExchangeType = null;
    target.tvPoints = null;
    target.tvPointType = null;
    target.tvUsedTime = null;
    target.divider = null;
  }
}
