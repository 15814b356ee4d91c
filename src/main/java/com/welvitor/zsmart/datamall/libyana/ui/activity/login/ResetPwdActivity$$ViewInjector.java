/*
 * Binds the password-reset screen's logo, its two password boxes and its submit button onto the
 * activity, and forwards taps on the submit and back buttons to its onViewClicked. reset clears
 * the four fields afterwards.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class ResetPwdActivity$$ViewInjector<T extends ResetPwdActivity>
		implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// Each required lookup fails with the quoted description if the id is missing from the
		// layout.
		target.logoImage = (ImageView) finder.castView(
				(View) finder.findRequiredView(source, R.id.logoImage,
						"field 'logoImage'"), R.id.logoImage, "field 'logoImage'");

		target.resetPwdPwdEt = (EditText) finder
				.castView((View) finder.findRequiredView(source,
						R.id.reset_pwd_pwd_et, "field 'resetPwdPwdEt'"), R.id.reset_pwd_pwd_et,
						"field 'resetPwdPwdEt'");

		target.resetPwdConfirmPwdEt = (EditText) finder.castView(
				(View) finder.findRequiredView(source, R.id.reset_pwd_confirm_pwd_et,
						"field 'resetPwdConfirmPwdEt'"), R.id.reset_pwd_confirm_pwd_et,
				"field 'resetPwdConfirmPwdEt'");

		// The submit button is both stored and bound for clicks from this one lookup. The back
		// button further down is bound for clicks only.
		View view = (View) finder.findRequiredView(source, R.id.reset_pwd_btn,
				"field 'resetPwdBtn' and method 'onViewClicked'");
		target.resetPwdBtn = ((TextView) finder.castView(view, R.id.reset_pwd_btn,
				"field 'resetPwdBtn'"));
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});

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
	 * Leaves the click listeners in place and drops only the field references.
	 */
	@Override
	public void reset(T target) {
		target.logoImage = null;

		target.resetPwdPwdEt = null;

		target.resetPwdConfirmPwdEt = null;

		target.resetPwdBtn = null;
	}
}
