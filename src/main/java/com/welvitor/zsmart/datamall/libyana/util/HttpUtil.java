/*
 * Entry point for the network layer: each method starts a fresh builder, and RequestCall later
 * sends through getClient, so every request shares this one OkHttpClient with default settings.
 */
package com.welvitor.zsmart.datamall.libyana.util;

import com.welvitor.zsmart.datamall.libyana.net.builder.DeleteBuilder;
import com.welvitor.zsmart.datamall.libyana.net.builder.GetBuilder;
import com.welvitor.zsmart.datamall.libyana.net.builder.PostBuilder;
import com.welvitor.zsmart.datamall.libyana.net.builder.PutBuilder;

import okhttp3.OkHttpClient;

/**
 * Starts each request chain with a new builder of its method; all requests share one OkHttp
 * client.
 */
public class HttpUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public static OkHttpClient getClient() {
        return client;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /**
     * Builds a POST whose body is set with content.
     */
    public static PostBuilder postString() {
        return new PostBuilder();
    }

    public static PutBuilder put() {
        return new PutBuilder();
    }

    public static DeleteBuilder delete() {
        return new DeleteBuilder();
    }
}
