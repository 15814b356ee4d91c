/*
 * Binds the five TextView fields of MyBundleNumberAdapter.ViewHolder to the row views that carry
 * the matching ids, and clears them again. inject looks each id up in source through the Finder
 * and casts the view to the field's type; reset sets the same five fields back to null so the
 * holder stops referring to those views.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class MyBundleNumberAdapter$ViewHolder$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.adapter.MyBundleNumberAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        // findRequiredView fails with an exception naming the field when the id is not found in
        // source, so a row layout lacking any of these ids makes inject fail rather than leave a
        // null field.
        target.numberTv = finder.castView((View) finder.findRequiredView(source, R.id.number_tv, "field 'numberTv'"), R.id.number_tv, "field 'numberTv'");
        target.activeTv = finder.castView((View) finder.findRequiredView(source, R.id.active_tv, "field 'activeTv'"), R.id.active_tv, "field 'activeTv'");
        target.productNameTv = finder.castView((View) finder.findRequiredView(source, R.id.product_name_tv, "field 'productNameTv'"), R.id.product_name_tv, "field 'productNameTv'");
        target.activationDateTv = finder.castView((View) finder.findRequiredView(source, R.id.activation_date_tv, "field 'activationDateTv'"), R.id.activation_date_tv, "field 'activationDateTv'");
        target.myBundledExpireDateTv = finder.castView((View) finder.findRequiredView(source, R.id.my_bundled_expire_date_tv, "field 'myBundledExpireDateTv'"), R.id.my_bundled_expire_date_tv, "field 'myBundledExpireDateTv'");
    }

    @Override
    public void reset(T target) {

        target.numberTv = null;
        target.activeTv = null;
        target.productNameTv = null;
        target.activationDateTv = null;
        target.myBundledExpireDateTv = null;
    }
}
