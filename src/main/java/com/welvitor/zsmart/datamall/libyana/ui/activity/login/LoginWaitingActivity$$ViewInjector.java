/*
 * Binds the login waiting screen's five views from the inflated layout into the activity's fields,
 * and routes clicks on the language, login and discover buttons to the activity's shared
 * onViewClicked handler. Each lookup uses findRequiredView, so inject must run after the layout is
 * set, and a view missing from it fails the injection. The reset method clears all five fields so
 * the activity stops holding the views.
 */
package com.welvitor.zsmart.datamall.libyana.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.welvitor.zsmart.datamall.libyana.R;

public class LoginWaitingActivity$$ViewInjector<T extends LoginWaitingActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels this view in the lookup's failure message. The same view
    // is then cast into the field and given a click listener.
    view = (View) finder.findRequiredView(source, R.id.select_lan_btn, "field 'selectLanBtn' and method 'onViewClicked'");
    target.selectLanBtn = (TextView) finder.castView(view, R.id.select_lan_btn, "field 'selectLanBtn'");
    // The debouncing listener drops clicks that come too quickly after an earlier one, so rapid
    // taps reach onViewClicked once. All three clickable buttons share one handler, which branches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logo and banner are bound to fields only and get no click listener here.
    view = (View) finder.findRequiredView(source, R.id.logo_ll, "field 'logoLl'");
    target.logoLl = (LinearLayout) finder.castView(view, R.id.logo_ll, "field 'logoLl'");
    view = (View) finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = (View) finder.findRequiredView(source, R.id.to_login_btn, "field 'toLoginBtn' and method 'onViewClicked'");
    target.toLoginBtn = (TextView) finder.castView(view, R.id.to_login_btn, "field 'toLoginBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.to_discover_btn, "field 'toDiscoverBtn' and method 'onViewClicked'");
    target.toDiscoverBtn = (TextView) finder.castView(view, R.id.to_discover_btn, "field 'toDiscoverBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every injected field. Any use of these fields after reset would hit null.
   */
  @Override public void reset(T target) {
    target.selectLanBtn = null;
    target.logoLl = null;
    target.convenientBanner = null;
    target.toLoginBtn = null;
    target.toDiscoverBtn = null;
  }
}
