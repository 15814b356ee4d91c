/*
 * Supplies a banner page for a drawable resource id: createView builds one stretched ImageView and
 * UpdateUI sets the resource on it.
 */
package com.welvitor.zsmart.datamall.libyana.net.banner_holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * Banner page showing a drawable from the app's resources.
 */
public class LocalImageHolderView implements Holder<Integer> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer resId) {
        // Uses the view made in createView, so createView must run first on this holder.
        imageView.setImageResource(resId);
    }
}
