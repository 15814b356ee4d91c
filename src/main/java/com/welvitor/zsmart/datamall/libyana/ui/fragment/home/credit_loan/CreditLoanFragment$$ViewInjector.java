/*
 * Binds the credit loan screen's widgets to CreditLoanFragment fields and wires its clicks. inject
 * looks up each view by id in the given source through the ButterKnife Finder, casts it to the
 * field's type and stores it on the target. Four of the views also get a click listener that
 * forwards to target.onViewClicked. reset undoes the field side by nulling every field inject set,
 * so the fragment must call inject again before it touches them.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.credit_loan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class CreditLoanFragment$$ViewInjector<T extends CreditLoanFragment> implements ButterKnife.Injector<T> {
  /**
   * The Finder hides how views are found in source, which here is the fragment's root view.
   * findRequiredView raises an error naming the quoted field if the id is absent, and castView
   * does the same if the view has another type. A layout change that drops or retypes one of these
   * ids therefore fails in inject instead of leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = (TextView) finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.your_account_tv, "field 'yourAccountTv'");
    target.yourAccountTv = (TextView) finder.castView(view, R.id.your_account_tv, "field 'yourAccountTv'");
    view = finder.findRequiredView(source, R.id.tv_available_tips, "field 'tvAvailableTips'");
    target.tvAvailableTips = (TextView) finder.castView(view, R.id.tv_available_tips, "field 'tvAvailableTips'");
    view = finder.findRequiredView(source, R.id.tv_available_due_time, "field 'tvAvailableDueTime'");
    target.tvAvailableDueTime = (TextView) finder.castView(view, R.id.tv_available_due_time, "field 'tvAvailableDueTime'");
    view = finder.findRequiredView(source, R.id.tv_loan_maximum_amount, "field 'tvLoanMaximumAmount'");
    target.tvLoanMaximumAmount = (TextView) finder.castView(view, R.id.tv_loan_maximum_amount, "field 'tvLoanMaximumAmount'");
    view = finder.findRequiredView(source, R.id.et_loan_amount, "field 'etLoanAmount'");
    target.etLoanAmount = (EditText) finder.castView(view, R.id.et_loan_amount, "field 'etLoanAmount'");
    // For the four clickable views the description also names onViewClicked, so an error for a
    // missing view reports both bindings.
    view = finder.findRequiredView(source, R.id.Loan_btn, "field 'loanBtn' and method 'onViewClicked'");
    target.loanBtn = (TextView) finder.castView(view, R.id.Loan_btn, "field 'loanBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it, and the clicked view is
          // passed through so onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'onViewClicked'");
    target.menuLeft = (ImageView) finder.castView(view, R.id.menu_left, "field 'menuLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.menu_right, "field 'menuRight' and method 'onViewClicked'");
    target.menuRight = (ImageView) finder.castView(view, R.id.menu_right, "field 'menuRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The toolbar container is made clickable like the menu icons and shares the same handler.
    view = finder.findRequiredView(source, R.id.home_toolbar, "field 'homeToolbar' and method 'onViewClicked'");
    target.homeToolbar = (RelativeLayout) finder.castView(view, R.id.home_toolbar, "field 'homeToolbar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_pay_due_time, "field 'llPayDueTime'");
    target.llPayDueTime = (LinearLayout) finder.castView(view, R.id.ll_pay_due_time, "field 'llPayDueTime'");
    view = finder.findRequiredView(source, R.id.lyd_tv, "field 'lydTv'");
    target.lydTv = (TextView) finder.castView(view, R.id.lyd_tv, "field 'lydTv'");
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = (ImageView) finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
  }

  /**
   * Nulls all thirteen fields that inject set but leaves the listeners on the views; the fragment
   * calls this from onDestroyView.
   */
  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.yourAccountTv = null;
    target.tvAvailableTips = null;
    target.tvAvailableDueTime = null;
    target.tvLoanMaximumAmount = null;
    target.etLoanAmount = null;
    target.loanBtn = null;
    target.menuLeft = null;
    target.menuRight = null;
    target.homeToolbar = null;
    target.llPayDueTime = null;
    target.lydTv = null;
    target.ivAttention = null;
  }
}
