/*
 * Binds a bill row's name and charge text views into a MyBillDetailAdapter.ViewHolder when the
 * holder calls ButterKnife.inject. A missing id or wrong view type throws, and reset nulls both
 * fields.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class MyBillDetailAdapter$ViewHolder$$ViewInjector<T extends MyBillDetailAdapter.ViewHolder> implements butterknife.ButterKnife.Injector<T> {
    @Override
    public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.billItemNameTv = finder.castView((View) finder.findRequiredView(source, R.id.bill_item_name_tv, "field 'billItemNameTv'"), R.id.bill_item_name_tv, "field 'billItemNameTv'");
        target.billItemChargeTv = finder.castView((View) finder.findRequiredView(source, R.id.bill_item_charge_tv, "field 'billItemChargeTv'"), R.id.bill_item_charge_tv, "field 'billItemChargeTv'");
    }

    @Override
    public void reset(T target) {
        target.billItemNameTv = null;
        target.billItemChargeTv = null;
    }
}
