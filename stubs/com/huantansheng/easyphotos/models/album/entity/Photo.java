/*
 * Stand-in for com.huantansheng.easyphotos.models.album.entity.Photo (EasyPhotos, which no
 * registry serves): one picked image file.
 */
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {

    public final String path;

    public Photo(String path) {
        this.path = path;
    }
}
