/*
 * Binds the views of the login-with-OTP screen onto the activity's fields and sends its taps to
 * the activity. inject looks up each required view by id in source, casts it to the field's type
 * and stores it on target. The three clickable views (the get-code text, the login button and the
 * back button) each get a debouncing listener that passes the tapped view to target.onViewClicked,
 * which tells them apart by id. reset later clears the stored fields.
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

/**
 * Generic over subclasses of the activity. target is final because the anonymous listeners below
 * capture it.
 */
public class LoginWithOTPActivity$$ViewInjector<T extends LoginWithOTPActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the quoted description if the id is absent, so every view
		// named here must exist in the inflated layout.
		target.logoImage = (ImageView) finder.castView(
				(View) finder.findRequiredView(source, R.id.logoImage,
						"field 'logoImage'"), R.id.logoImage, "field 'logoImage'");

		target.otpMobileNumber = (EditText) finder
				.castView((View) finder.findRequiredView(source,
						R.id.otp_mobile_number, "field 'otpMobileNumber'"),
						R.id.otp_mobile_number, "field 'otpMobileNumber'");

		target.otpMobileNumberCorrectImg = (ImageView) finder
				.castView((View) finder.findRequiredView(source,
						R.id.otp_mobile_number_correct_img, "field 'otpMobileNumberCorrectImg'"),
						R.id.otp_mobile_number_correct_img, "field 'otpMobileNumberCorrectImg'");

		target.mobileContainer = (RelativeLayout) finder
				.castView((View) finder.findRequiredView(source,
						R.id.mobile_container, "field 'mobileContainer'"), R.id.mobile_container,
						"field 'mobileContainer'");

		target.otpMobileNumberTips = (TextView) finder
				.castView((View) finder.findRequiredView(source,
						R.id.otp_mobile_number_tips, "field 'otpMobileNumberTips'"),
						R.id.otp_mobile_number_tips, "field 'otpMobileNumberTips'");

		target.otpOtpEt = (EditText) finder.castView((View) finder.findRequiredView(source,
				R.id.otp_otp_et, "field 'otpOtpEt'"), R.id.otp_otp_et, "field 'otpOtpEt'");

		// One lookup serves both the field and the click binding. The local view is then reused
		// for the next two bindings.
		View view = (View) finder.findRequiredView(source, R.id.otp_get_otp,
				"field 'otpGetOtp' and method 'onViewClicked'");
		target.otpGetOtp = ((TextView) finder.castView(view, R.id.otp_get_otp,
				"field 'otpGetOtp'"));
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		view = (View) finder.findRequiredView(source, R.id.login_btn,
				"field 'loginBtn' and method 'onViewClicked'");
		target.loginBtn = ((TextView) finder.castView(view, R.id.login_btn,
				"field 'loginBtn'"));
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

		// The back button is bound for clicks only and gets no field.
		view = (View) finder.findRequiredView(source, R.id.back_btn,
				"method 'onViewClicked'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	/**
	 * Nulls the view fields so the activity stops holding them. The click listeners set in inject
	 * stay on the views.
	 */
	@Override
	public void reset(T target) {
		target.logoImage = null;

		target.otpMobileNumber = null;

		target.otpMobileNumberCorrectImg = null;

		target.mobileContainer = null;

		target.otpMobileNumberTips = null;

		target.otpOtpEt = null;

		target.otpGetOtp = null;

		target.loginBtn = null;
	}
}
