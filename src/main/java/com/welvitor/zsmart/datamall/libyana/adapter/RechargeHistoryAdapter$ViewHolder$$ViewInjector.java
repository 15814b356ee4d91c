/*
 * Fills the four view fields of RechargeHistoryAdapter.ViewHolder from one inflated
 * recharge-history row by id. reset sets the same fields back to null.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class RechargeHistoryAdapter$ViewHolder$$ViewInjector<T extends RechargeHistoryAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a missing id makes inject fail with a message that names the
   * field instead of leaving it null.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.rechargeHistoryDateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recharge_history_date_tv, "field 'rechargeHistoryDateTv'"), R.id.recharge_history_date_tv, "field 'rechargeHistoryDateTv'");
    target.rechargeHistoryNoRecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recharge_history_no_record, "field 'rechargeHistoryNoRecord'"), R.id.recharge_history_no_record, "field 'rechargeHistoryNoRecord'");
    target.date = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'");
    // deliver is declared as a plain View, so it is only looked up and needs no castView step.
    target.deliver = (View) finder.findRequiredView(source, R.id.deliver, "field 'deliver'");
  }

  /**
   * Clears each field that inject set, so the holder no longer points at the row's views.
   */
  @Override public void reset(T target) {
    target.rechargeHistoryDateTv = null;
    target.rechargeHistoryNoRecord = null;
    target.date = null;
    target.deliver = null;
  }
}
