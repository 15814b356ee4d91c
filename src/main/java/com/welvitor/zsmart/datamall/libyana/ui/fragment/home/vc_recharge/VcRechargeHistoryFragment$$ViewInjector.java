/*
 * Binds the recharge history fragment's layout to its fields and click handler for ButterKnife's
 * inject and reset cycle. inject looks up each required view by id in source, casts it to the
 * field's type and stores it on target. The three clickable ids all route to the same
 * target.onViewClicked, through debouncing listeners. reset nulls the four view fields so the
 * fragment drops them after its view is torn down, while the listeners stay attached to the views
 * themselves.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.NestExpandableListView;

public class VcRechargeHistoryFragment$$ViewInjector<T extends VcRechargeHistoryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife raises when the id is not
    // found in source, so a missing view fails here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.your_balance_title_tv, "field 'yourBalanceTitleTv'");
    target.yourBalanceTitleTv = finder.castView(view, R.id.your_balance_title_tv, "field 'yourBalanceTitleTv'");
    view = finder.findRequiredView(source, R.id.your_balance_tv, "field 'yourBalanceTv'");
    target.yourBalanceTv = finder.castView(view, R.id.your_balance_tv, "field 'yourBalanceTv'");
    view = finder.findRequiredView(source, R.id.recharge_history_lv, "field 'mRechargeHistoryLv'");
    target.mRechargeHistoryLv = finder.castView(view, R.id.recharge_history_lv, "field 'mRechargeHistoryLv'");
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
    // A DebouncingOnClickListener ignores a click that follows another too quickly, which keeps a
    // double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in inject remain on the views.
   */
  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.yourBalanceTitleTv = null;
    target.yourBalanceTv = null;
    target.mRechargeHistoryLv = null;
  }
}
