/*
 * Binds the recharge fragment's views once its layout is inflated. inject looks up eight views by
 * id and stores them in the target's fields, then attaches click listeners to eight more views
 * that all forward to the target's single onViewClicked handler. reset clears the eight field
 * references so the fragment keeps no views after its view is torn down, while the listeners stay
 * on the views themselves.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class VcRechargeFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.home.vc_recharge.VcRechargeFragment>
		implements ButterKnife.Injector<T> {
	/**
	 * Each lookup passes a description string that ButterKnife puts in its error if the id is
	 * absent from source, so a layout missing any of these sixteen ids fails here instead of
	 * leaving a null field or an unwired button.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
		// castView converts the found View to the field's declared type, inferred from the
		// assignment (TextView here, EditText or RadioButton further down), so a layout element of
		// another type fails at bind time.
		target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
		view = finder.findRequiredView(source, R.id.your_account_title_tv, "field 'yourBalanceTitleTv'");
		target.yourBalanceTitleTv = finder.castView(view, R.id.your_account_title_tv, "field 'yourBalanceTitleTv'");
		view = finder.findRequiredView(source, R.id.your_balance_tv, "field 'yourBalanceTv'");
		target.yourBalanceTv = finder.castView(view, R.id.your_balance_tv, "field 'yourBalanceTv'");
		view = finder.findRequiredView(source, R.id.vc_recharge_number_et, "field 'vcRechargeNumberEt'");
		target.vcRechargeNumberEt = finder.castView(view, R.id.vc_recharge_number_et, "field 'vcRechargeNumberEt'");
		view = finder.findRequiredView(source, R.id.vc_recharge_pin_et, "field 'vcRechargePinEt'");
		target.vcRechargePinEt = finder.castView(view, R.id.vc_recharge_pin_et, "field 'vcRechargePinEt'");
		view = finder.findRequiredView(source, R.id.account_type_rg, "field 'accountTypeRg'");
		target.accountTypeRg = finder.castView(view, R.id.account_type_rg, "field 'accountTypeRg'");
		view = finder.findRequiredView(source, R.id.account_prepaid_rb, "field 'prepaidRb'");
		target.prepaidRb = finder.castView(view, R.id.account_prepaid_rb, "field 'prepaidRb'");
		view = finder.findRequiredView(source, R.id.account_postpaid_rb, "field 'postpaidRb'");
		target.postpaidRb = finder.castView(view, R.id.account_postpaid_rb, "field 'postpaidRb'");
		view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
		// ButterKnife's debouncing listener ignores further clicks until the main thread
		// re-enables it, so a quick double tap on any of these eight views reaches onViewClicked
		// once; the handler tells them apart by view id.
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.recharge_history_btn, "method 'onViewClicked'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.scan_iv, "method 'onViewClicked'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.number_clear_iv, "method 'onViewClicked'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.number_select_contact_iv, "method 'onViewClicked'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.recharge_btn, "method 'onViewClicked'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.to_retrieval_btn, "method 'onViewClicked'");
		view.setOnClickListener(
			new butterknife.internal.DebouncingOnClickListener() {
				@Override public void doClick(
					android.view.View p0
				) {
					target.onViewClicked(p0);
				}
			});
	}

	/**
	 * Only the eight bound fields are nulled. The click listeners are left on the views, and
	 * injecting the same root view again replaces them with new ones.
	 */
	@Override public void reset(T target) {
		target.mainToobarTitle = null;
		target.yourBalanceTitleTv = null;
		target.yourBalanceTv = null;
		target.vcRechargeNumberEt = null;
		target.vcRechargePinEt = null;
		target.accountTypeRg = null;
		target.prepaidRb = null;
		target.postpaidRb = null;
	}
}
