/*
 * Binds the gifting list, the gift button and the pull-to-refresh layout to the detail fragment's
 * fields, and sends clicks on the gift button to onViewClicked.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.data_gift;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.widget.SuperSwipeRefreshLayout;

public class DataGiftingDetailFragment$$ViewInjector<T extends DataGiftingDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.dataGiftingDetailLv = finder.castView((View) finder.findRequiredView(source, R.id.data_gifting_detail_lv, "field 'dataGiftingDetailLv'"), R.id.data_gifting_detail_lv, "field 'dataGiftingDetailLv'");
    view = finder.findRequiredView(source, R.id.gift_btn, "field 'giftBtn' and method 'onViewClicked'");
    target.giftBtn = finder.castView(view, R.id.gift_btn, "field 'giftBtn'");
    // Clicks are wrapped in a debouncing listener so that rapid repeat taps do not start
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.super_refresh, "field 'mRefreshLayout'"), R.id.super_refresh, "field 'mRefreshLayout'");
  }

  /**
   * Clears the three fields set by inject once the fragment's view is torn down.
   */
  @Override public void reset(T target) {
    target.dataGiftingDetailLv = null;
    target.giftBtn = null;
    target.mRefreshLayout = null;
  }
}
