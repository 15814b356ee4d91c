/*
 * Binds the views of the bundled-numbers screen to its fragment and wires its two toolbar buttons.
 * inject looks up each required view in the source by resource id, casts it and stores it on the
 * target. It then gives the left and right menu views a debouncing click listener that forwards to
 * onViewClicked. reset clears only the three stored view fields, while the click listeners stay
 * set on the views themselves.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bundle_numbers;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

public class MyBundledNumbersFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.my.my_bundle_numbers.MyBundledNumbersFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = (TextView) finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.my_bundled_numbers_rl_list, "field 'myBundledNumbersRlList'");
    target.myBundledNumbersRlList = (ListView) finder.castView(view, R.id.my_bundled_numbers_rl_list, "field 'myBundledNumbersRlList'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (SuperSwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
    // The listener captures the final target, so clicks keep reaching the fragment even after
    // reset has nulled its fields.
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
  }

  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.myBundledNumbersRlList = null;
    target.mRefreshLayout = null;
  }
}
