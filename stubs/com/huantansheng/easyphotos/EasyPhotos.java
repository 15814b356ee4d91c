/*
 * Stand-in for com.huantansheng.easyphotos.EasyPhotos (which no registry serves), written from
 * this app's calls. Picking from the album or the camera is the device's work, which these
 * machines lack: see AlbumBuilder.
 */
package com.huantansheng.easyphotos;

import android.support.v4.app.FragmentActivity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, isShowCamera, imageEngine);
    }
}
