/*
 * Binds the PUK retrieval screen's views to its fragment and routes five clickable views to one
 * handler. inject finds each required view by id in the source and stores the title, the two
 * inputs and the submit button on the target. It gives the submit button, both toolbar menu views,
 * the clear icon and the contact picker icon a debouncing listener that calls onViewClicked with
 * the clicked view. reset nulls only the four stored fields and leaves the listeners attached.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.puk_retrieval;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class PUKRetrievalFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.my.puk_retrieval.PUKRetrievalFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = (TextView) finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.puk_retrieval_number_et, "field 'pukRetrievalNumberEt'");
    target.pukRetrievalNumberEt = (EditText) finder.castView(view, R.id.puk_retrieval_number_et, "field 'pukRetrievalNumberEt'");
    view = finder.findRequiredView(source, R.id.puk_retrieval_iccid_et, "field 'pukRetrievalIccidEt'");
    target.pukRetrievalIccidEt = (EditText) finder.castView(view, R.id.puk_retrieval_iccid_et, "field 'pukRetrievalIccidEt'");
    // One lookup serves both the field and the listener, so the description names both for the
    // error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
    target.rechargeBtn = (TextView) finder.castView(view, R.id.recharge_btn, "field 'rechargeBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // These two icons are not kept as fields; the target tells them apart only by id inside
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.number_clear_iv, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.number_select_contact_iv, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Called when the fragment's view is destroyed; the fragment injects again on its next
   * onCreateView, refilling these fields.
   */
  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.pukRetrievalNumberEt = null;
    target.pukRetrievalIccidEt = null;
    target.rechargeBtn = null;
  }
}
