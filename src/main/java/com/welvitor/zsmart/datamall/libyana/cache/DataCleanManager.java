package com.welvitor.zsmart.datamall.libyana.cache;

import android.content.Context;

import java.io.File;

/**
 * Deletes everything inside the app's databases and cache directories; those directories stay.
 */
public class DataCleanManager {

    public static void cleanDatabases(Context context) {
        deleteFilesIn(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    public static void cleanInternalCache(Context context) {
        deleteFilesIn(context.getCacheDir());
    }

    /**
     * A null directory (no external cache) is skipped.
     */
    public static void cleanCustomCache(File dir) {
        deleteFilesIn(dir);
    }

    private static void deleteFilesIn(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFilesIn(file);
            }
            file.delete();
        }
    }
}
