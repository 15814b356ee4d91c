/*
 * Declares the fluent builder contract for HTTP calls and holds the URL, tag, params and headers
 * that its subclasses fill in. build(path) is left to subclasses, which turn the collected state
 * into a RequestCall.
 */
package com.welvitor.zsmart.datamall.libyana.net.builder;

import com.welvitor.zsmart.datamall.libyana.net.HostConfig;
import com.welvitor.zsmart.datamall.libyana.net.request.RequestCall;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.Map;

public abstract class RequestBuilder {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;

    public abstract RequestCall build(String path);

    public abstract RequestBuilder tag(Object tag);

    public abstract RequestBuilder params(Map<String, String> params);

    public abstract RequestBuilder addParams(String key, String val);

    public abstract RequestBuilder headers(Map<String, String> headers);

    public abstract RequestBuilder addHeader(String key, String val);

    /**
     * An empty url falls back to a host chosen by tag, so tag must be set before this runs:
     * "Login.getMSISDN" gets URL_AUTO_LOGIN, the three Auth tags get URL_AUTH_HTTPS, and any other
     * tag gets URL.
     */
    public RequestBuilder url(String url) {
        if (StringUtil.isEmpty(url)) {
            if ("Login.getMSISDN".equals(tag)) {//参数没有网址则使用默认
                this.url = HostConfig.URL_AUTO_LOGIN;
            } else if ("Auth.Login".equals(tag) || "Auth.Logout".equals(tag) || "Auth.Confirm".equals(tag)) {
                this.url = HostConfig.URL_AUTH_HTTPS;
            } else {
                this.url = HostConfig.URL;
            }
        } else {
            this.url = url;
        }
        return this;
    }
}
