/*
 * Builds a DELETE call: resolves the base URL, chosen by tag when none was set, appends the path
 * and hands the builder's body settings to DeleteRequest.
 */
package com.welvitor.zsmart.datamall.libyana.net.builder;

import com.welvitor.zsmart.datamall.libyana.net.request.DeleteRequest;
import com.welvitor.zsmart.datamall.libyana.net.request.RequestCall;

public class DeleteBuilder extends PostBuilder {
    @Override
    public RequestCall build(String path) {
        url = url(url).url;
        url = url + path;
        return new DeleteRequest(path, url, tag, params, headers, content, mediaType).build();
    }
}
