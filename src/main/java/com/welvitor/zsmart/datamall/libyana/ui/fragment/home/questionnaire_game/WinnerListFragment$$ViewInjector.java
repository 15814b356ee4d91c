/*
 * Binds WinnerListFragment to its layout. inject finds each required view by id, casts it to the
 * matching field on the target and routes menu_left clicks to onViewClicked. menu_right is bound
 * only as a field, with no click handler. reset sets all five view fields back to null.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

public class WinnerListFragment$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.ui.fragment.home.questionnaire_game.WinnerListFragment> implements ButterKnife.Injector<T>{

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'");
    target.mainToobarTitle = finder.castView(view, R.id.main_toobar_title, "field 'mainToobarTitle'");
    // menuRight is bound as a field so the fragment can hide it.
    view = finder.findRequiredView(source, R.id.menu_right, "field 'menuRight'");
    target.menuRight = finder.castView(view, R.id.menu_right, "field 'menuRight'");
    view = finder.findRequiredView(source, R.id.winner_lv, "field 'winnerLv'");
    target.winnerLv = finder.castView(view, R.id.winner_lv, "field 'winnerLv'");
    view = finder.findRequiredView(source, R.id.empty_tips_tv, "field 'emptyTipsTv'");
    target.emptyTipsTv = finder.castView(view, R.id.empty_tips_tv, "field 'emptyTipsTv'");
    // The swipe_refresh view must be a SuperSwipeRefreshLayout in the layout, or castView fails.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.swipe_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'");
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
    target.menuRight = null;
    target.winnerLv = null;
    target.emptyTipsTv = null;
    target.mRefreshLayout = null;
  }
}
