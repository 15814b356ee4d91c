/*
 * Builds HTTP requests through HttpUtil and returns each one as a RequestCall labelled with the
 * caller's tag. GET passes its map to params with a Connect close header. PUT and DELETE send a
 * BoLite value map or a string map as a JSON body. POST also sends a JSON body, and signs it when
 * an access token is stored. Both post overloads repeat the same signing steps, so any change must
 * be made in both.
 */
package com.welvitor.zsmart.datamall.libyana.net;

import android.content.Context;

import com.google.gson.Gson;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.BaseApplication;
import com.welvitor.zsmart.datamall.libyana.bean.BoLite;
import com.welvitor.zsmart.datamall.libyana.net.request.RequestCall;
import com.welvitor.zsmart.datamall.libyana.util.HttpUtil;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.util.Map;

public class CustomerHttpclient {
    private static final Context context = BaseApplication.context();

    public static final String PUT = "PUT";

    public static final String GET = "GET";

    public static final String POST = "POST";

    public static final String DELETE = "DELETE";

    /**
     * The map is handed to params as is, with no null or empty check here.
     */
    public static RequestCall get(String url, Map<String, String> map, String tag) {
        return HttpUtil.get().addHeader("Connect","close").tag(tag).params(map).build(url);
    }

    public static RequestCall post(String url, BoLite bo, String tag) {

        // bo must not be null, or getValueMap throws NullPointerException before any request is
        // built.
        Map<String, Object> parameters = bo.getValueMap();
        Gson gson = new Gson();
        String interfaceParams = gson.toJson(parameters);
        // The body is the trimmed JSON, while the sign source is the untrimmed JSON with every
        // non-alphanumeric character removed. For example, {"id":"7","type":"A"} gives the sign
        // source id7typeA.
        StringBuilder bizData = new StringBuilder(interfaceParams.trim());
        String signSource = interfaceParams.replaceAll("[^a-zA-Z0-9]", "");
        signSource = signSource.replace("null", ""); // strip null values from the sign source

        // A signcode header is added only when a non-empty access token is stored. Without one,
        // the same JSON body goes out unsigned.
        String key = AppContext.getInstance().getProperty("user.accesstoken");

        if (!StringUtil.isEmpty(key)) {
            // The MD5 input is the sign source, then the token, then a fixed suffix. Changing the
            // order or the suffix changes every signature.
            String sign = StringUtil.md5(signSource + key + "16BytesString");
            return HttpUtil.postString().tag(tag).content(bizData.toString()).addHeader("signcode",
                    sign).build(url);
        } else {
            String requestBodyJson = bizData.toString();
            return HttpUtil.postString().tag(tag).content(requestBodyJson).build(url);
        }

    }

    public static String getToken() {

        return "";
    }

    /**
     * Unlike post, put never adds a signcode, whatever token is stored.
     */
    public static RequestCall put(String url, BoLite bo, String tag) {
        Map<String, Object> parameters = bo.getValueMap();
        Gson gson = new Gson();
        String jsonParameters = gson.toJson(parameters);
        return HttpUtil.put().tag(tag).content(jsonParameters).build(url);
    }

    public static RequestCall put(String url, Map<String, String> map, String tag) {
        Gson gson = new Gson();
        String jsonParameters = gson.toJson(map);
        return HttpUtil.put().tag(tag).content(jsonParameters).build(url);
    }

    /**
     * Signs the same way as the BoLite overload, but the JSON comes from a string map.
     */
    public static RequestCall post(String url, Map<String, String> map, String tag) {

        Gson gson = new Gson();
        String interFaceSign = gson.toJson(map);
        StringBuilder interFace = new StringBuilder(interFaceSign.trim());

        String signSource = interFaceSign.replaceAll("[^a-zA-Z0-9]", "");
        signSource = signSource.replace("null", ""); // strip null values from the sign source

        String key = AppContext.getInstance().getProperty("user.accesstoken");

        if (!StringUtil.isEmpty(key)) {
            String sign = StringUtil.md5(signSource + key + "16BytesString");
            return HttpUtil.postString().tag(tag).content(interFace.toString()).addHeader("signcode",
                    sign).build(url);
        } else {
            String requestBodyJson = interFace.toString();
            return HttpUtil.postString().tag(tag).content(requestBodyJson).build(url);
        }
    }

    public static RequestCall delete(String url, Map<String, String> map, String tag) {
        Gson gson = new Gson();
        String interFaceSign = gson.toJson(map);
        // delete requests are sent without a signcode
        return HttpUtil.delete().tag(tag).content(interFaceSign).build(url);
    }

    public static void delete() {

    }

    public static void clearCookie() {
    }

}
