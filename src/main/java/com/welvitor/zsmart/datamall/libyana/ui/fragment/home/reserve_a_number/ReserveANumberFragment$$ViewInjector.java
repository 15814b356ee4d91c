/*
 * Binds the reserve-a-number fragment's layout views into its fields and sends their clicks to it.
 * inject looks up each id in the source through the Finder, casts the view to the field's type and
 * stores it. For eight ids it attaches a debouncing listener that forwards the click to the
 * fragment's single onViewClicked handler. reset clears the fifteen stored view fields again. The
 * menu_left and menu_right views get listeners but are never stored, so reset has nothing to clear
 * for them.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.reserve_a_number;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class ReserveANumberFragment$$ViewInjector<T extends ReserveANumberFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an exception when an id is missing from the source, and the string
   * passed with it names the field or method that needed the view, so the error points at the
   * binding. castView likewise fails if the view is not of the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each field is assigned from it before the next
    // lookup overwrites it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = (TextView) finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = (View) finder.findRequiredView(source, R.id.reserve_number_btn, "field 'reserveNumberBtn' and method 'onViewClicked'");
    target.reserveNumberBtn = (TextView) finder.castView(view, R.id.reserve_number_btn, "field 'reserveNumberBtn'");
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // being handled, so a quick double tap runs the handler once. It passes the clicked view on,
    // and the fragment switches on its id, so all eight bound buttons share one handler.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.my_reserved_btn, "field 'myReservedBtn' and method 'onViewClicked'");
    target.myReservedBtn = (TextView) finder.castView(view, R.id.my_reserved_btn, "field 'myReservedBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // searchEt is only stored, with no listener; the fragment reads its text when it builds a
    // query.
    view = (View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = (EditText) finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = (View) finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = (TextView) finder.castView(view, R.id.search_btn, "field 'searchBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The list view is stored without a listener here; the fragment adds its own scroll listener
    // later.
    view = (View) finder.findRequiredView(source, R.id.reserve_number_lv, "field 'reserveNumberLv'");
    target.reserveNumberLv = (ListView) finder.castView(view, R.id.reserve_number_lv, "field 'reserveNumberLv'");
    view = (View) finder.findRequiredView(source, R.id.reserve_btn, "field 'reserveBtn' and method 'onViewClicked'");
    target.reserveBtn = (TextView) finder.castView(view, R.id.reserve_btn, "field 'reserveBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.category_btn, "field 'categoryBtn' and method 'onViewClicked'");
    target.categoryBtn = (TextView) finder.castView(view, R.id.category_btn, "field 'categoryBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.operator_btn, "field 'operatorBtn' and method 'onViewClicked'");
    target.operatorBtn = (TextView) finder.castView(view, R.id.operator_btn, "field 'operatorBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The two container fields are typed View, so the found view is stored directly, with no
    // castView step.
    view = (View) finder.findRequiredView(source, R.id.category_btn_container, "field 'categoryBtnContainer'");
    target.categoryBtnContainer = view;
    view = (View) finder.findRequiredView(source, R.id.operator_btn_container, "field 'operatorBtnContainer'");
    target.operatorBtnContainer = view;
    view = (View) finder.findRequiredView(source, R.id.reserve_number_container, "field 'reserveNumberContainer'");
    target.reserveNumberContainer = (RelativeLayout) finder.castView(view, R.id.reserve_number_container, "field 'reserveNumberContainer'");
    view = (View) finder.findRequiredView(source, R.id.my_reserved_lv, "field 'myReservedLv'");
    target.myReservedLv = (ListView) finder.castView(view, R.id.my_reserved_lv, "field 'myReservedLv'");
    view = (View) finder.findRequiredView(source, R.id.my_reserved_container, "field 'myReservedContainer'");
    target.myReservedContainer = (RelativeLayout) finder.castView(view, R.id.my_reserved_container, "field 'myReservedContainer'");
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SuperSwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
    // menu_left and menu_right have no field in the fragment; only their click listeners are
    // bound, which is why the description string names just the method.
    view = (View) finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the fields set by inject; the click listeners stay attached to the views
   * themselves, and the two menu views are untouched.
   */
  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.reserveNumberBtn = null;
    target.myReservedBtn = null;
    target.searchEt = null;
    target.searchBtn = null;
    target.reserveNumberLv = null;
    target.reserveBtn = null;
    target.categoryBtn = null;
    target.operatorBtn = null;
    target.categoryBtnContainer = null;
    target.operatorBtnContainer = null;
    target.reserveNumberContainer = null;
    target.myReservedLv = null;
    target.myReservedContainer = null;
    target.mRefreshLayout = null;
  }
}
