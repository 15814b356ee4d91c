/*
 * Connects ChangePasswordFragment to its layout by finding each view id in source, casting it into
 * the matching field, and attaching click handling. The inject method handles eight ids. Five
 * views get stored in fields. Four get a click listener, and every listener forwards the tapped
 * view to onViewClicked, which tells them apart by id. Each click is routed through
 * DebouncingOnClickListener. The reset method undoes only the field binding.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.change_password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class ChangePasswordFragment$$ViewInjector<T extends ChangePasswordFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when an id is absent, so the layout must
    // contain all eight ids.
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.old_pwd_et, "field 'oldPwdEt'");
    target.oldPwdEt = finder.castView(view, R.id.old_pwd_et, "field 'oldPwdEt'");
    view = finder.findRequiredView(source, R.id.new_pwd_et, "field 'newPwdEt'");
    target.newPwdEt = finder.castView(view, R.id.new_pwd_et, "field 'newPwdEt'");
    view = finder.findRequiredView(source, R.id.new_pwd_confirm_et, "field 'newPwdConfirmEt'");
    target.newPwdConfirmEt = finder.castView(view, R.id.new_pwd_confirm_et, "field 'newPwdConfirmEt'");
    // This id is both stored in smsCodeGetTv and wired for clicks, which is why the description
    // names a field and a method.
    view = finder.findRequiredView(source, R.id.sms_code_get_tv, "field 'smsCodeGetTv' and method 'onViewClicked'");
    target.smsCodeGetTv = finder.castView(view, R.id.sms_code_get_tv, "field 'smsCodeGetTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    // menu_left, menu_right and submit_btn are only wired for clicks and get no field.
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  /**
   * Only fields are cleared here; the click listeners set by inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.oldPwdEt = null;
    target.newPwdEt = null;
    target.newPwdConfirmEt = null;
    target.smsCodeGetTv = null;
  }
}
