/*
 * Binds the ImageView and four TextView fields of MyReservedAdapter.ViewHolder to the
 * reserved-number row views with the matching ids, and sets them back to null on reset. Each
 * lookup goes through the Finder against source and is cast to the type of the field it fills.
 */
package com.welvitor.zsmart.datamall.libyana.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welvitor.zsmart.datamall.libyana.R;

public class MyReservedAdapter$ViewHolder$$ViewInjector<T extends com.welvitor.zsmart.datamall.libyana.adapter.MyReservedAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {

        target.availableIv = finder.castView((View) finder.findRequiredView(source, R.id.available_iv, "field 'availableIv'"), R.id.available_iv, "field 'availableIv'");
        target.reserveNumTv = finder.castView((View) finder.findRequiredView(source, R.id.reserve_num_tv, "field 'reserveNumTv'"), R.id.reserve_num_tv, "field 'reserveNumTv'");
        target.reserveNumTypeTv = finder.castView((View) finder.findRequiredView(source, R.id.reserve_num_type_tv, "field 'reserveNumTypeTv'"), R.id.reserve_num_type_tv, "field 'reserveNumTypeTv'");
        target.reservedExpiredTv = finder.castView((View) finder.findRequiredView(source, R.id.reserved_expired_tv, "field 'reservedExpiredTv'"), R.id.reserved_expired_tv, "field 'reservedExpiredTv'");
        // deReserveBtn is found and cast like the text fields; a missing id or a view of the wrong
        // type makes inject fail with a message naming 'deReserveBtn'.
        target.deReserveBtn = finder.castView((View) finder.findRequiredView(source, R.id.de_reserve_btn, "field 'deReserveBtn'"), R.id.de_reserve_btn, "field 'deReserveBtn'");
    }

    @Override
    public void reset(T target) {

        target.availableIv = null;
        target.reserveNumTv = null;
        target.reserveNumTypeTv = null;
        target.reservedExpiredTv = null;
        target.deReserveBtn = null;
    }
}
