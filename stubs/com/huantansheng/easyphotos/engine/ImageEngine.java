/*
 * Stand-in for com.huantansheng.easyphotos.engine.ImageEngine (EasyPhotos, which no registry
 * serves), written from this app's calls: how the picker loads an image (the app's GlideEngine).
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadPhoto(Context context, String path, ImageView imageView);
}
