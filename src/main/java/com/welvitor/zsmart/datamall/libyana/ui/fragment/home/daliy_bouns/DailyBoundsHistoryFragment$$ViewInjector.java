/*
 * Binds the sign-in history fragment's left menu icon, toolbar title, toolbar layout and list view
 * to its fields by resource id, and sends clicks on the menu icon to the fragment's onViewClicked.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.daliy_bouns;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class DailyBoundsHistoryFragment$$ViewInjector<T extends DailyBoundsHistoryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent from the inflated
    // layout, so every field set by inject is non-null afterwards.
    view = finder.findRequiredView(source, R.id.menu_left, "field 'menuLeft' and method 'onViewClicked'");
    target.menuLeft = finder.castView(view, R.id.menu_left, "field 'menuLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.mainToobarTitle = finder.castView((View) finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'"), R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.homeToolbar = finder.castView((View) finder.findRequiredView(source, R.id.home_toolbar, "field 'homeToolbar'"), R.id.home_toolbar, "field 'homeToolbar'");
    target.signInHistory = finder.castView((View) finder.findRequiredView(source, R.id.sign_in_history_lv, "field 'signInHistory'"), R.id.sign_in_history_lv, "field 'signInHistory'");
  }

  /**
   * Nulls the same four fields that inject sets, so a fragment whose view is destroyed keeps no
   * references to old views.
   */
  @Override public void reset(T target) {
    target.menuLeft = null;
    target.mainToobarTitle = null;
    target.homeToolbar = null;
    target.signInHistory = null;
  }
}
