/*
 * Binds the views of the call-history screen into a CDRsHistoryFragment and routes their clicks
 * back to it. inject finds each view id in source through the finder, casts the view to the type
 * of the target field and stores it. For the two toolbar icons and the six month buttons, it also
 * attaches a click listener that forwards to target.onViewClicked. reset sets the same fourteen
 * fields back to null. Because reset clears the fields, the fragment calls inject again each time
 * it reuses its cached layout.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

/**
 * T may be CDRsHistoryFragment or a subclass; the package-access fields written here are reachable
 * only because this class shares the fragment's package.
 */
public class CDRsHistoryFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history.CDRsHistoryFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the inflated root view that the fragment passes. findRequiredView fails with an
   * error naming the quoted field when an id is absent from that layout, and castView fails the
   * same way when the view's class does not match the field. A layout change that drops or retypes
   * one of these ids therefore breaks inject at runtime.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.cdrs_history_cycle_tv, "field 'cdrsHistoryCycleTv'");
    target.cdrsHistoryCycleTv = finder.castView(view, R.id.cdrs_history_cycle_tv, "field 'cdrsHistoryCycleTv'");
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.id_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.cdrs_history_vp, "field 'mCdrsHistoryVp'");
    target.mCdrsHistoryVp = finder.castView(view, R.id.cdrs_history_vp, "field 'mCdrsHistoryVp'");
    // The same view object fills the field and receives the listener, so menuLeft and the click
    // target are always one widget.
    view = finder.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'onViewClicked'");
    target.menuLeft = finder.castView(view, R.id.menu_left, "field 'menuLeft'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable runs on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_right, "field 'menuRight' and method 'onViewClicked'");
    target.menuRight = finder.castView(view, R.id.menu_right, "field 'menuRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.home_toolbar, "field 'homeToolbar'");
    target.homeToolbar = finder.castView(view, R.id.home_toolbar, "field 'homeToolbar'");
    // rb1 to rb6 share the one onViewClicked handler, which tells them apart by view id rather
    // than by which listener fired.
    view = finder.findRequiredView(source, R.id.rb_1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = finder.castView(view, R.id.rb_1, "field 'rb1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = finder.castView(view, R.id.rb_2, "field 'rb2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = finder.castView(view, R.id.rb_3, "field 'rb3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_4, "field 'rb4' and method 'onViewClicked'");
    target.rb4 = finder.castView(view, R.id.rb_4, "field 'rb4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_5, "field 'rb5' and method 'onViewClicked'");
    target.rb5 = finder.castView(view, R.id.rb_5, "field 'rb5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_6, "field 'rb6' and method 'onViewClicked'");
    target.rb6 = finder.castView(view, R.id.rb_6, "field 'rb6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.month_rg, "field 'monthRg'");
    target.monthRg = finder.castView(view, R.id.month_rg, "field 'monthRg'");
  }

  /**
   * Clears the fields only. The listeners set in inject stay attached to the views, which the
   * fragment keeps in its cached root view and binds again on its next inject.
   */
  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.cdrsHistoryCycleTv = null;
    target.mIndicator = null;
    target.mCdrsHistoryVp = null;
    target.menuLeft = null;
    target.menuRight = null;
    target.homeToolbar = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.rb5 = null;
    target.rb6 = null;
    target.monthRg = null;
  }
}
