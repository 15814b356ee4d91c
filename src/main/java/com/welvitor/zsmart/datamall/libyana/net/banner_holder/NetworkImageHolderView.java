/*
 * Supplies a banner page for an image URL: createView builds one stretched ImageView and UpdateUI
 * has Glide load the URL into it.
 */
package com.welvitor.zsmart.datamall.libyana.net.banner_holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * Banner page showing an image loaded from its URL.
 */
public class NetworkImageHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        // Loads into the view from createView, so that call must come first.
        Glide.with(context).load(url).into(imageView);
    }
}
