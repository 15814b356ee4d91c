/*
 * Builds a PUT call the same way: resolves the base URL, chosen by tag when none was set, appends
 * the path and passes everything to PutRequest.
 */
package com.welvitor.zsmart.datamall.libyana.net.builder;

import com.welvitor.zsmart.datamall.libyana.net.request.PutRequest;
import com.welvitor.zsmart.datamall.libyana.net.request.RequestCall;

public class PutBuilder extends PostBuilder {
    @Override
    public RequestCall build(String path) {
        url = url(url).url;
        url = url + path;
        return new PutRequest(path, url, tag, params, headers, content, mediaType).build();
    }
}
