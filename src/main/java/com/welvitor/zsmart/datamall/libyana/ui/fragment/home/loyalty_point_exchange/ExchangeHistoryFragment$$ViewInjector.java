/*
 * Connects ExchangeHistoryFragment's annotated view fields to the views of an inflated layout.
 * inject looks up each id in source through the Finder, casts the view to its field's type and
 * stores it on target. It also hooks the start date, end date and query views to the fragment's
 * one onViewClicked handler. reset sets the same fields back to null, and the fragment must not
 * touch any of them before inject has run.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

/**
 * The type bound lets this injector serve the fragment or any subclass, and it writes the fields
 * directly, so those fields cannot be private.
 */
public class ExchangeHistoryFragment$$ViewInjector<T extends ExchangeHistoryFragment> implements ButterKnife.Injector<T> {
    /**
     * target is final because the anonymous click listeners below capture it. findRequiredView
     * fails with the quoted description when an id is absent from source, so a field or id renamed
     * in only one place breaks binding at inject time.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_msisdn, "field 'tvMsisdn'");
        target.tvMsisdn = finder.castView(view, R.id.tv_msisdn, "field 'tvMsisdn'");
        view = finder.findRequiredView(source, R.id.tv_startdate, "field 'tvStartdate' and method 'onViewClicked'");
        target.tvStartdate = finder.castView(view, R.id.tv_startdate, "field 'tvStartdate'");
        // Each clickable view gets its own debouncing listener, and each passes the tapped view on
        // so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_enddate, "field 'tvEnddate' and method 'onViewClicked'");
        target.tvEnddate = finder.castView(view, R.id.tv_enddate, "field 'tvEnddate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onViewClicked'");
        target.tvQuery = finder.castView(view, R.id.tv_query, "field 'tvQuery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // No cast is needed because the divider field is declared as a plain View.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.pointHistoryRecyclerView, "field 'pointHistoryRecyclerView'");
        target.pointHistoryRecyclerView = finder.castView(view, R.id.pointHistoryRecyclerView, "field 'pointHistoryRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_point_history, "field 'llPointHistory'");
        target.llPointHistory = finder.castView(view, R.id.ll_point_history, "field 'llPointHistory'");
        view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
        target.ivNodata = finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
        view = finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
        target.rlNodata = finder.castView(view, R.id.rl_nodata, "field 'rlNodata'");
        view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
        target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
        view = finder.findRequiredView(source, R.id.tv_point_used_time, "field 'tvPointUsedTime'");
        target.tvPointUsedTime = finder.castView(view, R.id.tv_point_used_time, "field 'tvPointUsedTime'");
        view = finder.findRequiredView(source, R.id.tv_total_point, "field 'tvTotalPoint'");
        target.tvTotalPoint = finder.castView(view, R.id.tv_total_point, "field 'tvTotalPoint'");
        view = finder.findRequiredView(source, R.id.rl_history, "field 'rlHistory'");
        target.rlHistory = finder.castView(view, R.id.rl_history, "field 'rlHistory'");
    }

    /**
     * Clears only the fields that inject sets; the fragment's other state, such as the chosen
     * dates and the history list, is left as it was.
     */
    @Override public void reset(T target) {
        target.tvMsisdn = null;
        target.tvStartdate = null;
        target.tvEnddate = null;
        target.tvQuery = null;
        target.divider = null;
        target.pointHistoryRecyclerView = null;
        target.llPointHistory = null;
        target.ivNodata = null;
        target.rlNodata = null;
        target.nestedScrollView = null;
        target.tvPointUsedTime = null;
        target.tvTotalPoint = null;
        target.rlHistory = null;
    }
}
