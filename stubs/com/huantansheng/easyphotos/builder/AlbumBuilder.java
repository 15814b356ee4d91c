/*
 * Stand-in for the album builder of EasyPhotos.createAlbum (EasyPhotos, which no registry
 * serves), written from this app's calls. These machines have no gallery or camera: the picked
 * file is the image file named by System property "standin.pick" (set by the device stand-in),
 * handed to the callback once the current main-thread work is done, as a picker returning would;
 * with no such file the pick is cancelled and the callback is not called.
 */
package com.huantansheng.easyphotos.builder;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;

public class AlbumBuilder {

    private final FragmentActivity activity;

    /** Camera, engine and the settings below shape the device's picker screen, which is not here. */
    public AlbumBuilder(FragmentActivity activity, boolean showCamera, ImageEngine imageEngine) {
        this.activity = activity;
    }

    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        return this;
    }

    public AlbumBuilder setCameraLocation(int cameraLocation) {
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean cleanMenu) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean puzzleMenu) {
        return this;
    }

    public void start(final SelectCallback callback) {
        String picked = System.getProperty("standin.pick");
        if (picked == null || !new File(picked).isFile()) {
            return;
        }
        final ArrayList<Photo> photos = new ArrayList<>();
        final ArrayList<String> paths = new ArrayList<>();
        photos.add(new Photo(picked));
        paths.add(picked);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    callback.onResult(photos, paths, false);
                }
            }
        });
    }
}
