/*
 * Stand-in for com.huantansheng.easyphotos.callback.SelectCallback (EasyPhotos, which no registry
 * serves), written from this app's calls: gets the picked photos and their file paths.
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
