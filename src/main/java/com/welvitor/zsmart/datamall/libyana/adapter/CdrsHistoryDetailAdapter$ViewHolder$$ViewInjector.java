/*
 * Binds the seven row widgets of CdrsHistoryDetailAdapter.ViewHolder to their views by id, and
 * clears them again. inject looks up each id under the given source, casts the view to the field's
 * type and stores it. reset nulls the same seven fields. ButterKnife.inject in the holder's
 * constructor reaches inject.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class CdrsHistoryDetailAdapter$ViewHolder$$ViewInjector<T extends CdrsHistoryDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView fails if the id is missing from the source, and castView fails if the view is
   * not of the field's type. In either case the quoted string names the field in the error.
   */
  @Override  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_call_type_iv, "field 'imgCallTypeIv'");
    target.imgCallTypeIv = finder.castView(view, R.id.img_call_type_iv, "field 'imgCallTypeIv'");
    view = finder.findRequiredView(source, R.id.cdrs_history_date, "field 'cdrsHistoryDate'");
    target.cdrsHistoryDate = finder.castView(view, R.id.cdrs_history_date, "field 'cdrsHistoryDate'");
    view = finder.findRequiredView(source, R.id.cdrs_history_num, "field 'cdrsHistoryNum'");
    target.cdrsHistoryNum = finder.castView(view, R.id.cdrs_history_num, "field 'cdrsHistoryNum'");
    view = finder.findRequiredView(source, R.id.cdrs_history_num2, "field 'cdrsHistoryNum2'");
    target.cdrsHistoryNum2 = finder.castView(view, R.id.cdrs_history_num2, "field 'cdrsHistoryNum2'");
    view = finder.findRequiredView(source, R.id.cdrs_history_time, "field 'cdrsHistoryTime'");
    target.cdrsHistoryTime = finder.castView(view, R.id.cdrs_history_time, "field 'cdrsHistoryTime'");
    view = finder.findRequiredView(source, R.id.cdrs_history_lyd, "field 'cdrsHistoryLyd'");
    target.cdrsHistoryLyd = finder.castView(view, R.id.cdrs_history_lyd, "field 'cdrsHistoryLyd'");
    view = finder.findRequiredView(source, R.id.cdrs_history_local_outbound, "field 'cdrsHistoryLocalOutbound'");
    target.cdrsHistoryLocalOutbound = finder.castView(view, R.id.cdrs_history_local_outbound, "field 'cdrsHistoryLocalOutbound'");
  }

  /**
   * Drops every view reference set in inject, so the holder no longer keeps the row's views
   * reachable.
   */
  @Override  public void reset(T target) {
    target.imgCallTypeIv = null;
    target.cdrsHistoryDate = null;
    target.cdrsHistoryNum = null;
    target.cdrsHistoryNum2 = null;
    target.cdrsHistoryTime = null;
    target.cdrsHistoryLyd = null;
    target.cdrsHistoryLocalOutbound = null;
  }
}
