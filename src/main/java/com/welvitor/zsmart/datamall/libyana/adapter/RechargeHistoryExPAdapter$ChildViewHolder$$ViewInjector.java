/*
 * Fills the four text fields of RechargeHistoryExPAdapter.ChildViewHolder from one inflated
 * recharge detail row, looking each id up in the source and casting it to TextView. reset sets all
 * four back to null.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class RechargeHistoryExPAdapter$ChildViewHolder$$ViewInjector<T extends RechargeHistoryExPAdapter.ChildViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, so a detail layout missing any of the four history_detail ids makes
   * inject fail with the field's name in the message, rather than leave a null that getChildView
   * would later dereference.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.historyDetailVoucherId = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.history_detail_voucher_id, "field 'historyDetailVoucherId'"), R.id.history_detail_voucher_id, "field 'historyDetailVoucherId'");
    target.historyDetailVoucherCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.history_detail_voucher_count, "field 'historyDetailVoucherCount'"), R.id.history_detail_voucher_count, "field 'historyDetailVoucherCount'");
    target.historyDetailDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.history_detail_date, "field 'historyDetailDate'"), R.id.history_detail_date, "field 'historyDetailDate'");
    target.historyDetailState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.history_detail_state, "field 'historyDetailState'"), R.id.history_detail_state, "field 'historyDetailState'");
  }

  /**
   * Reverses inject field by field, so the holder drops its references to the child row's views.
   */
  @Override public void reset(T target) {
    target.historyDetailVoucherId = null;
    target.historyDetailVoucherCount = null;
    target.historyDetailDate = null;
    target.historyDetailState = null;
  }
}
