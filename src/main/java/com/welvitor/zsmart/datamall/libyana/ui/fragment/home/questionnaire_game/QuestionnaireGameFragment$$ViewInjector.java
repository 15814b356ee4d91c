/*
 * Binds QuestionnaireGameFragment to its inflated layout. inject looks up each required view by id
 * in source, casts it to the field's type and stores it on the target. It then gives both toolbar
 * menu buttons click listeners that forward to the target's onViewClicked. reset nulls only the
 * three view fields and leaves the listeners on the views.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.SmoothIndicator;

public class QuestionnaireGameFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game.QuestionnaireGameFragment> implements ButterKnife.Injector<T>{

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is missing, so every id here
    // must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    view = finder.findRequiredView(source, R.id.id_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.id_indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.data_gifting_vp, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.data_gifting_vp, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
    // Both menu buttons share one handler, which tells them apart by view id, so each listener
    // passes the clicked view through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.mainToobarTitle = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
