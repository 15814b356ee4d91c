/*
 * Stand-in for com.bigkoo.convenientbanner.holder.Holder (ConvenientBanner, which no registry
 * serves), written from this app's calls: one banner page, bound to one data item.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
