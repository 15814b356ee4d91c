/*
 * Binds the login screen's views into a CdrsHistoryLoginFragment and forwards its clicks. inject
 * stores five views in fields and attaches click listeners to four views: the code-request button,
 * both toolbar icons and the login button, each calling target.onViewClicked. reset nulls those
 * five fields and leaves the listeners in place.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class CdrsHistoryLoginFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history.CdrsHistoryLoginFragment> implements ButterKnife.Injector<T> {
  /**
   * menu_left, menu_right and cdrs_history_login_btn are looked up only to attach a listener, so
   * they have no field and reset has nothing to clear for them. Each must still exist in source,
   * or findRequiredView fails.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.mobile_number_et, "field 'mobileNumberEt'");
    target.mobileNumberEt = finder.castView(view, R.id.mobile_number_et, "field 'mobileNumberEt'");
    view = finder.findRequiredView(source, R.id.pwd_et, "field 'pwdEt'");
    target.pwdEt = finder.castView(view, R.id.pwd_et, "field 'pwdEt'");
    view = finder.findRequiredView(source, R.id.opt_et, "field 'optEt'");
    target.optEt = finder.castView(view, R.id.opt_et, "field 'optEt'");
    view = finder.findRequiredView(source, R.id.get_opt_btn, "field 'getOptBtn' and method 'onViewClicked'");
    target.getOptBtn = finder.castView(view, R.id.get_opt_btn, "field 'getOptBtn'");
    // This listener is how getOptBtn triggers a code request. The countdown disables the same view
    // to block repeat requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cdrs_history_login_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.mobileNumberEt = null;
    target.pwdEt = null;
    target.optEt = null;
    target.getOptBtn = null;
  }
}
