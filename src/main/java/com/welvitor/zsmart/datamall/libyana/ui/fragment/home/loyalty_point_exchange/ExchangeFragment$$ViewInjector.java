/*
 * Binds the views of an ExchangeFragment from the given source through ButterKnife's Finder,
 * requiring every listed id to be present and of the declared view type, and routes clicks on the
 * exchange button to the fragment's onViewClicked. reset clears the same fields again.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.home.loyalty_point_exchange;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class ExchangeFragment$$ViewInjector<T extends ExchangeFragment> implements ButterKnife.Injector<T> {
    @Override
    @SuppressWarnings("unchecked")
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's type, so a layout that gives this id
        // to a different widget fails here rather than later at use.
        target.tvPhoneNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'"), R.id.tv_phone_number, "field 'tvPhoneNumber'");
        target.pointRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.pointRecyclerView, "field 'pointRecyclerView'"), R.id.pointRecyclerView, "field 'pointRecyclerView'");
        target.exchangePointRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.exchangePointRecyclerView, "field 'exchangePointRecyclerView'"), R.id.exchangePointRecyclerView, "field 'exchangePointRecyclerView'");
        View view;
        // The exchange button is looked up once and the same view is used for both the field and
        // the click listener.
        view = (View) finder.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn' and method 'onViewClicked'");
        target.exchangeBtn = (TextView) finder.castView(view, R.id.exchange_btn, "field 'exchangeBtn'");
        // The debouncing listener drops a second click that arrives straight after the first, so a
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.nestedScrollView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'");
        target.tvPointTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_point_total, "field 'tvPointTotal'"), R.id.tv_point_total, "field 'tvPointTotal'");
        target.rlTotalPoints = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_total_points, "field 'rlTotalPoints'"), R.id.rl_total_points, "field 'rlTotalPoints'");
    }

    @Override
    public void reset(T target) {
        target.tvPhoneNumber = null;
        target.pointRecyclerView = null;
        target.exchangePointRecyclerView = null;
        target.exchangeBtn = null;
        target.nestedScrollView = null;
        target.tvPointTotal = null;
        target.rlTotalPoints = null;
    }
}
