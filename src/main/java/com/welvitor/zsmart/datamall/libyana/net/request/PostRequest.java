/*
 * Turns the builder's data into an OkHttp POST: buildRequestBody wraps content in a RequestBody,
 * and buildRequest attaches that body with post to the given builder.
 */
package com.welvitor.zsmart.datamall.libyana.net.request;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends content as the body (JSON unless another media type is given) with the POST method.
 */
public class PostRequest extends HttpRequest {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    protected String content;
    protected MediaType mediaType;

    public PostRequest(String path, String url, Object tag, Map<String, String> params,
                       Map<String, String> headers, String content, MediaType mediaType) {
        super(path, url, tag, params, headers);
        this.content = content;
        // The JSON default is chosen once here, so buildRequestBody never sees a null media type.
        this.mediaType = mediaType == null ? MEDIA_TYPE_JSON : mediaType;
    }

    @Override
    protected RequestBody buildRequestBody() {
        // A null content becomes an empty body rather than being passed to RequestBody.create.
        return RequestBody.create(mediaType, content == null ? "" : content);
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody requestBody) {
        return builder.post(requestBody).build();
    }
}
