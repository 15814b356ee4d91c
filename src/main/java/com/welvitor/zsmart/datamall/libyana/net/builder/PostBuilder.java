/*
 * Collects path, tag, params, headers and a text body, then turns them into a PostRequest. Each
 * setter returns this for chaining, and addParams and addHeader create their map on first use.
 * mediaType has no setter here, so unless a subclass sets it, it stays null and PostRequest falls
 * back to JSON.
 */
package com.welvitor.zsmart.datamall.libyana.net.builder;

import com.welvitor.zsmart.datamall.libyana.net.request.PostRequest;
import com.welvitor.zsmart.datamall.libyana.net.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * Builds a request whose body is content. Set tag before build, which picks the host by it.
 */
public class PostBuilder extends RequestBuilder {
    protected String content;
    protected MediaType mediaType;

    @Override
    public RequestCall build(String path) {
        // The host from url(url) comes first and the path is appended to it; unlike GetBuilder, no
        // query string is added, so params are passed on unchanged.
        url = url(url).url;
        url = url + path;
        return new PostRequest(path, url, tag, params, headers, content, mediaType).build();
    }

    public PostBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public PostBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public PostBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public PostBuilder addParams(String key, String val) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public PostBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public PostBuilder addHeader(String key, String val) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, val);
        return this;
    }
}
