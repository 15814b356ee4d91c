/*
 * Binds the about screen's views to AboutFragment's fields and routes clicks from four views to
 * its single onViewClicked handler. inject must run after the fragment's layout exists, because
 * each lookup is required and ButterKnife fails if an id is absent. reset undoes the field
 * bindings when the view is torn down.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.about;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class AboutFragment$$ViewInjector<T extends AboutFragment> implements ButterKnife.Injector<T> {
  /**
   * Looks each view up in source, the inflated root, and casts it to the declared type of the
   * target field. The string only labels the binding in the error raised when the view is missing.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.menu_right, "field 'menuRight'");
    target.menuRight = finder.castView(view, R.id.menu_right, "field 'menuRight'");
    view = finder.findRequiredView(source, R.id.my_version, "field 'myVersion'");
    target.myVersion = finder.castView(view, R.id.my_version, "field 'myVersion'");
    view = finder.findRequiredView(source, R.id.has_new_version_tv, "field 'hasNewVersion'");
    target.hasNewVersion = finder.castView(view, R.id.has_new_version_tv, "field 'hasNewVersion'");
    view = finder.findRequiredView(source, R.id.copyright_tv, "field 'copyright_tv'");
    target.copyright_tv = finder.castView(view, R.id.copyright_tv, "field 'copyright_tv'");
    // The four clickable ids share one handler, which tells them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first click has been
    // handled, so a quick double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.about_version_update_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.about_share_app_rl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.privacy_policy_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls only the five view fields. The click listeners stay attached to their views, which the
   * fragment keeps in its cached root.
   */
  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.menuRight = null;
    target.myVersion = null;
    target.hasNewVersion = null;
    target.copyright_tv = null;
  }
}
