/*
 * Binds the views of the forgot-password screen into the fields of ForgotPwdActivity and sends
 * clicks on three buttons to its onViewClicked method. The activity calls inject through
 * ButterKnife.inject(this) right after setContentView, because every view is looked up by id in
 * the already-inflated layout. reset nulls the eight bound fields again.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class ForgotPwdActivity$$ViewInjector<T extends ForgotPwdActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, so a missing id makes ButterKnife fail with the quoted description
   * naming the field or method. The lookups do not depend on each other's order.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logoImage, "field 'logoImage'");
    target.logoImage = finder.castView(view, R.id.logoImage, "field 'logoImage'");
    view = finder.findRequiredView(source, R.id.forgot_mobile_number, "field 'forgotMobileNumberEt'");
    target.forgotMobileNumberEt = finder.castView(view, R.id.forgot_mobile_number, "field 'forgotMobileNumberEt'");
    view = finder.findRequiredView(source, R.id.forgot_mobile_number_correct_img, "field 'forgotMobileNumberCorrectImg'");
    target.forgotMobileNumberCorrectImg = finder.castView(view, R.id.forgot_mobile_number_correct_img, "field 'forgotMobileNumberCorrectImg'");
    view = finder.findRequiredView(source, R.id.mobile_container, "field 'mobileContainer'");
    target.mobileContainer = finder.castView(view, R.id.mobile_container, "field 'mobileContainer'");
    view = finder.findRequiredView(source, R.id.forgot_mobile_number_tips, "field 'forgotMobileNumberTips'");
    target.forgotMobileNumberTips = finder.castView(view, R.id.forgot_mobile_number_tips, "field 'forgotMobileNumberTips'");
    view = finder.findRequiredView(source, R.id.forgot_otp_et, "field 'forgotOtpEt'");
    target.forgotOtpEt = finder.castView(view, R.id.forgot_otp_et, "field 'forgotOtpEt'");
    view = finder.findRequiredView(source, R.id.otp_get_otp, "field 'forgotGetOtp' and method 'onViewClicked'");
    target.forgotGetOtp = finder.castView(view, R.id.otp_get_otp, "field 'forgotGetOtp'");
    // DebouncingOnClickListener drops a second click that arrives before the first one is handled.
    // This keeps a quick double tap from sending two OTP requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button is both stored in a field and bound to the shared onViewClicked, which
    // switches on the view id.
    view = finder.findRequiredView(source, R.id.forgot_btn, "field 'forgotBtn' and method 'onViewClicked'");
    target.forgotBtn = finder.castView(view, R.id.forgot_btn, "field 'forgotBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a click binding and no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.logoImage = null;
    target.forgotMobileNumberEt = null;
    target.forgotMobileNumberCorrectImg = null;
    target.mobileContainer = null;
    target.forgotMobileNumberTips = null;
    target.forgotOtpEt = null;
    target.forgotGetOtp = null;
    target.forgotBtn = null;
  }
}
