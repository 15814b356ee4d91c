/*
 * Wires the PIN retrieval fragment's views and click handling into its fields. inject looks up
 * each view by ID in the source and casts it into the matching field of the target. It attaches a
 * debouncing listener to the recharge button and to the left menu, right menu and scan icons. Each
 * listener forwards to the one onViewClicked method, which switches on view ID. reset nulls the
 * four view fields, so inject must run again before those fields are used.
 */
package com.welvitor.zsmart.datamall.libyana.ui.fragment.my.vc_pin_retrieval;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welvitor.zsmart.datamall.libyana.R;

public class VCPINRetrievalFragment$$ViewInjector<T extends VCPINRetrievalFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mainToobarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.main_toobar_title, "field 'mainToobarTitle'"), R.id.main_toobar_title, "field 'mainToobarTitle'");
        target.vcPinRetrievalNumberEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.vc_pin_retrieval_number_et, "field 'vcPinRetrievalNumberEt'"), R.id.vc_pin_retrieval_number_et, "field 'vcPinRetrievalNumberEt'");
        target.vcPinRetrievalPinEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.vc_pin_retrieval_pin_et, "field 'vcPinRetrievalPinEt'"), R.id.vc_pin_retrieval_pin_et, "field 'vcPinRetrievalPinEt'");
        // The recharge button is looked up once and serves both the field and the listener, so its
        // description names both uses for the missing-view error.
        View view = (View) finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
        target.rechargeBtn = (TextView) finder.castView(view, R.id.recharge_btn, "field 'rechargeBtn'");
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.menu_left, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.menu_right, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        ((View) finder.findRequiredView(source, R.id.scan_iv, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Only the fields are cleared; the click listeners stay on the views and still capture the
        // target.
        target.mainToobarTitle = null;
        target.vcPinRetrievalNumberEt = null;
        target.vcPinRetrievalPinEt = null;
        target.rechargeBtn = null;
    }
}
