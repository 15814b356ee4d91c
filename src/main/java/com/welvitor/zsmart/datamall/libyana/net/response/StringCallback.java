package com.welvitor.zsmart.datamall.libyana.net.response;

import okhttp3.Response;

/**
 * Hands the reply body to onResponse as text.
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
