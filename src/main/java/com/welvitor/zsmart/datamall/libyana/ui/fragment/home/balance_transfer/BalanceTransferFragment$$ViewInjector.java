/*
 * Connects the balance transfer fragment's layout to its fields and handlers. inject finds each
 * view by id in source through the finder, casts it to the field's type and stores it on target.
 * For each clickable id it attaches a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and the custom-amount field gets a TextWatcher that forwards to
 * onOtherTransferEditTextChanged. reset nulls the stored fields and leaves the listeners on the
 * views, so the fragment holds no views between onDestroyView and the next inject.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.balance_transfer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

/**
 * T is bounded to the fragment so inject can write its package-private fields and call its
 * handlers directly, which requires this class to stay in the same package as the fragment.
 */
public class BalanceTransferFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.home.balance_transfer.BalanceTransferFragment> implements ButterKnife.Injector<T> {

    /**
     * Each findRequiredView call passes a description naming the field and method, which
     * ButterKnife uses in the error it raises when the id is absent from source.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
        target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
        view = finder.findRequiredView(source, R.id.vc_recharge_number_et, "field 'vcRechargeNumberEt'");
        target.vcRechargeNumberEt = finder.castView(view, R.id.vc_recharge_number_et, "field 'vcRechargeNumberEt'");
        view = finder.findRequiredView(source, R.id.number_clear_iv, "field 'numberClearIv' and method 'onViewClicked'");
        target.numberClearIv = finder.castView(view, R.id.number_clear_iv, "field 'numberClearIv'");
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
        // this or any other bound view reaches onViewClicked once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.number_select_contact_iv, "field 'numberSelectContactIv' and method 'onViewClicked'");
        target.numberSelectContactIv = finder.castView(view, R.id.number_select_contact_iv, "field 'numberSelectContactIv'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
        target.rechargeBtn = finder.castView(view, R.id.recharge_btn, "field 'rechargeBtn'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.your_balance_tv, "field 'balanceTv'");
        target.balanceTv = finder.castView(view, R.id.your_balance_tv, "field 'balanceTv'");
        view = finder.findRequiredView(source, R.id.lyd_btn1, "field 'lyd_btn1' and method 'onViewClicked'");
        target.lyd_btn1 = finder.castView(view, R.id.lyd_btn1, "field 'lyd_btn1'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.lyd_btn2, "field 'lyd_btn2' and method 'onViewClicked'");
        target.lyd_btn2 = finder.castView(view, R.id.lyd_btn2, "field 'lyd_btn2'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.lyd_btn3, "field 'lyd_btn3' and method 'onViewClicked'");
        target.lyd_btn3 = finder.castView(view, R.id.lyd_btn3, "field 'lyd_btn3'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.lyd_btn4, "field 'lyd_btn4' and method 'onViewClicked'");
        target.lyd_btn4 = finder.castView(view, R.id.lyd_btn4, "field 'lyd_btn4'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.lyd_btn5, "field 'lyd_btn5' and method 'onViewClicked'");
        // No castView is needed here because the fragment declares lyd_btn5 as a plain View.
        target.lyd_btn5 = view;
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
              target.onViewClicked(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.lyd_btn5_et, "field 'lyd_btn5_et' and method 'onOtherTransferEditTextChanged'");
        target.lyd_btn5_et = finder.castView(view, R.id.lyd_btn5_et, "field 'lyd_btn5_et'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
          @Override public void onTextChanged(
            CharSequence p0,
            int p1,
            int p2,
            int p3
          ) {
            target.onOtherTransferEditTextChanged(p0);
          }

          @Override public void beforeTextChanged(
            CharSequence p0,
            int p1,
            int p2,
            int p3
          ) {
          }

          @Override public void afterTextChanged(Editable p0) {
          }
        });
        // menu_left and menu_right have no matching field, so only a click listener is attached
        // and reset has nothing to clear for them.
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
   * Clears the twelve fields that inject set; the views keep their listeners, which still point at
   * target.
   */
  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.vcRechargeNumberEt = null;
    target.numberClearIv = null;
    target.numberSelectContactIv = null;
    target.rechargeBtn = null;
    target.balanceTv = null;
    target.lyd_btn1 = null;
    target.lyd_btn2 = null;
    target.lyd_btn3 = null;
    target.lyd_btn4 = null;
    target.lyd_btn5 = null;
    target.lyd_btn5_et = null;
  }
}
