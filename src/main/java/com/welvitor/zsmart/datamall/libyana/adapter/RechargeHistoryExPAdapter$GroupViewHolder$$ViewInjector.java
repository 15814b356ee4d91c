/*
 * Fills the four fields of RechargeHistoryExPAdapter.GroupViewHolder from one inflated
 * recharge-history group row by id. reset sets them back to null.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class RechargeHistoryExPAdapter$GroupViewHolder$$ViewInjector<T extends RechargeHistoryExPAdapter.GroupViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a missing id fails here with a message that names the field.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.rechargeHistoryDateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recharge_history_date_tv, "field 'rechargeHistoryDateTv'"), R.id.recharge_history_date_tv, "field 'rechargeHistoryDateTv'");
    target.rechargeHistoryNoRecord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recharge_history_no_record, "field 'rechargeHistoryNoRecord'"), R.id.recharge_history_no_record, "field 'rechargeHistoryNoRecord'");
    target.date = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.date, "field 'date'"), R.id.date, "field 'date'");
    // deliver is declared as a plain View, so it skips the castView step that the typed fields
    // use.
    target.deliver = (View) finder.findRequiredView(source, R.id.deliver, "field 'deliver'");
  }

  /**
   * Clears each field that inject set.
   */
  @Override public void reset(T target) {
    target.rechargeHistoryDateTv = null;
    target.rechargeHistoryNoRecord = null;
    target.date = null;
    target.deliver = null;
  }
}
