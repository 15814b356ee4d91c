package com.welvitor.zsmart.datamall.libyana.net.builder;

import android.net.Uri;

import com.welvitor.zsmart.datamall.libyana.net.request.GetRequest;
import com.welvitor.zsmart.datamall.libyana.net.request.RequestCall;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a GET whose params become the query string. Set tag before build, which picks the host
 * by it.
 */
public class GetBuilder extends RequestBuilder {

    /**
     * Host + path, then the params URL-encoded as key=value pairs joined by &, after a ? or, when
     * the path already has a query, after a &. Null values are left out.
     */
    @Override
    public RequestCall build(String path) {
        url = url(url).url;
        url = url + path;
        if (params != null) {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    query.append(query.length() == 0 ? "" : "&").append(Uri.encode(entry.getKey()))
                            .append('=').append(Uri.encode(entry.getValue()));
                }
            }
            if (query.length() > 0) {
                url = url + (url.contains("?") ? "&" : "?") + query;
            }
        }
        return new GetRequest(path, url, tag, params, headers).build();
    }

    @Override
    public GetBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public GetBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public GetBuilder addHeader(String key, String val) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(key, val);
        return this;
    }
}
