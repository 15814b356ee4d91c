/*
 * Binds the detail fragment's totals text view and record list from the inflated layout into its
 * fields, failing when either id is missing. reset nulls both fields again.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.cdrs_history;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class CDRsHistoryDetailFragment$$ViewInjector<T extends CDRsHistoryDetailFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.totalDataTv = finder.castView(finder.findRequiredView(source, R.id.total_data_tv, "field 'totalDataTv'"), R.id.total_data_tv, "field 'totalDataTv'");
        target.cdrsHistoryDetailLv = finder.castView(finder.findRequiredView(source, R.id.cdrs_history_detail_lv, "field 'cdrsHistoryDetailLv'"), R.id.cdrs_history_detail_lv, "field 'cdrsHistoryDetailLv'");
    }

    @Override public void reset(T target) {
        target.totalDataTv = null;
        target.cdrsHistoryDetailLv = null;
    }
}
