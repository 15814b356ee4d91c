/*
 * Reuses PostRequest's constructor and body building and differs only in the last step, which
 * sends the prepared body with the PUT method.
 */
package com.welvitor.zsmart.datamall.libyana.net.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PutRequest extends PostRequest {

    public PutRequest(String path, String url, Object tag, Map<String, String> params, Map<String, String> headers, String content, MediaType mediaType) {
        super(path,  url, tag, params, headers, content, mediaType);
    }


    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.put(requestBody).build();
    }
}
