/*
 * Builds a GET request with no body: buildRequestBody returns null, the inherited wrapRequestBody
 * passes that null on, and buildRequest ignores it, using only the URL, tag and headers already
 * set on the builder.
 */
package com.welvitor.zsmart.datamall.libyana.net.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

public class GetRequest extends HttpRequest {

    public GetRequest(String path, String url, Object tag, Map<String,
            String> params, Map<String, String> headers) {
        super(path, url, tag, params, headers);
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.get().build();
    }

}
