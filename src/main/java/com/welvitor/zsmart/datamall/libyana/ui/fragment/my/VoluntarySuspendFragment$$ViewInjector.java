/*
 * Binds the fragment's view fields and click handlers to the views of an inflated layout, and
 * clears those fields again. inject looks up each required id in source through the finder, casts
 * the view to the field's type where needed and assigns it to the target. For six ids it attaches
 * a DebouncingOnClickListener that forwards the click to target.onViewClicked, which then switches
 * on the view id. reset nulls every field that inject assigned, so the target keeps no view
 * references once its views are gone.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

/**
 * The target type is bounded to the fragment so its package-visible fields and onViewClicked can
 * be reached directly from this class in the same package.
 */
public class VoluntarySuspendFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.my.VoluntarySuspendFragment> implements ButterKnife.Injector<T> {
  /**
   * Each description string names the field or method so that a missing view fails with a message
   * pointing at it; source is whatever was passed to ButterKnife.inject, here the fragment's root
   * view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each listener must be attached before
    // view is reassigned to the next id.
    view = finder.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'onViewClicked'");
    target.menuLeft = finder.castView(view, R.id.menu_left, "field 'menuLeft'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.menu_right, "field 'menuRight' and method 'onViewClicked'");
    target.menuRight = finder.castView(view, R.id.menu_right, "field 'menuRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.home_toolbar, "field 'homeToolbar'");
    target.homeToolbar = finder.castView(view, R.id.home_toolbar, "field 'homeToolbar'");
    view = finder.findRequiredView(source, R.id.your_account_tv, "field 'yourAccountTv'");
    target.yourAccountTv = finder.castView(view, R.id.your_account_tv, "field 'yourAccountTv'");
    view = finder.findRequiredView(source, R.id.active_tv, "field 'activeTv'");
    target.activeTv = finder.castView(view, R.id.active_tv, "field 'activeTv'");
    view = finder.findRequiredView(source, R.id.select_days_tv, "field 'selectDaysTv'");
    target.selectDaysTv = finder.castView(view, R.id.select_days_tv, "field 'selectDaysTv'");
    view = finder.findRequiredView(source, R.id.select_days_rl, "field 'selectDaysRl' and method 'onViewClicked'");
    target.selectDaysRl = finder.castView(view, R.id.select_days_rl, "field 'selectDaysRl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sms_code_et, "field 'smsCodeOfPaymentEt'");
    target.smsCodeOfPaymentEt = finder.castView(view, R.id.sms_code_et, "field 'smsCodeOfPaymentEt'");
    view = finder.findRequiredView(source, R.id.sms_code_get_tv, "field 'getSmsCodeTv' and method 'onViewClicked'");
    target.getSmsCodeTv = finder.castView(view, R.id.sms_code_get_tv, "field 'getSmsCodeTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.your_number_tv, "field 'yourNumberTv'");
    target.yourNumberTv = finder.castView(view, R.id.your_number_tv, "field 'yourNumberTv'");
    view = finder.findRequiredView(source, R.id.gift_btn, "field 'giftBtn' and method 'onViewClicked'");
    target.giftBtn = finder.castView(view, R.id.gift_btn, "field 'giftBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reactivation_container, "field 'reactivationContainer'");
    // reactivationContainer is declared as a plain View, so it is assigned without a cast.
    target.reactivationContainer = view;
    view = finder.findRequiredView(source, R.id.suspend_end_date_tv, "field 'suspendDateTv'");
    target.suspendDateTv = finder.castView(view, R.id.suspend_end_date_tv, "field 'suspendDateTv'");
    view = finder.findRequiredView(source, R.id.suspend_container, "field 'suspendContainer'");
    target.suspendContainer = view;
    // The reactivation button is bound for its click only and has no field, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.reactivation_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners stay on the views, which still hold the target
   * through their closures.
   */
  @Override public void reset(T target) {
    target.menuLeft = null;
    target.mainToobarTitle = null;
    target.menuRight = null;
    target.homeToolbar = null;
    target.yourAccountTv = null;
    target.activeTv = null;
    target.selectDaysTv = null;
    target.selectDaysRl = null;
    target.smsCodeOfPaymentEt = null;
    target.getSmsCodeTv = null;
    target.yourNumberTv = null;
    target.giftBtn = null;
    target.reactivationContainer = null;
    target.suspendDateTv = null;
    target.suspendContainer = null;
  }
}
