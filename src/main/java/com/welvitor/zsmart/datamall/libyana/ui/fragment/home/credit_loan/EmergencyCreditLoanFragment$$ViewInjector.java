/*
 * Binds the emergency credit loan screen's views to the fragment's fields and wires its click
 * handlers, as ButterKnife's Injector for that fragment. inject looks up each id in the source
 * view, casts it and stores it on the target, then sends clicks on the loan button and both menu
 * items to the one onViewClicked method. reset nulls the same eight fields; the click listeners
 * stay on the views.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.credit_loan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class EmergencyCreditLoanFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.home.credit_loan.EmergencyCreditLoanFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so every id here must
   * exist in the inflated layout; the description only feeds that error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = (TextView) finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.your_account_tv, "field 'yourAccountTv'");
    target.yourAccountTv = (TextView) finder.castView(view, R.id.your_account_tv, "field 'yourAccountTv'");
    view = finder.findRequiredView(source, R.id.tv_loan_tips, "field 'tvLoanTips'");
    target.tvLoanTips = (TextView) finder.castView(view, R.id.tv_loan_tips, "field 'tvLoanTips'");
    view = finder.findRequiredView(source, R.id.tv_payment_due_date, "field 'tvPaymentDueDate'");
    target.tvPaymentDueDate = (TextView) finder.castView(view, R.id.tv_payment_due_date, "field 'tvPaymentDueDate'");
    view = finder.findRequiredView(source, R.id.ll_payment_due_date, "field 'llPaymentDueDate'");
    target.llPaymentDueDate = (LinearLayout) finder.castView(view, R.id.ll_payment_due_date, "field 'llPaymentDueDate'");
    view = finder.findRequiredView(source, R.id.loan_btn, "field 'loanBtn' and method 'onViewClicked'");
    target.loanBtn = (TextView) finder.castView(view, R.id.loan_btn, "field 'loanBtn'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on the loan button is handled once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sms_tips, "field 'tvSmsTips'");
    target.tvSmsTips = (TextView) finder.castView(view, R.id.tv_sms_tips, "field 'tvSmsTips'");
    view = finder.findRequiredView(source, R.id.tv_voice_tips, "field 'tvVoiceTips'");
    target.tvVoiceTips = (TextView) finder.castView(view, R.id.tv_voice_tips, "field 'tvVoiceTips'");
    // menu_left and menu_right get only a listener and no field, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Called through ButterKnife.reset in onDestroyView; once fields are nulled, inject must run
   * again before they are used.
   */
  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.yourAccountTv = null;
    target.tvLoanTips = null;
    target.tvPaymentDueDate = null;
    target.llPaymentDueDate = null;
    target.loanBtn = null;
    target.tvSmsTips = null;
    target.tvVoiceTips = null;
  }
}
