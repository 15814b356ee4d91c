/*
 * Turns a path, URL, tag, params and optional headers into an OkHttp Request. generateRequest
 * fixes the order: the subclass builds a body, wrapRequestBody may replace it, prepareBuilder sets
 * URL, tag and headers, and the subclass's buildRequest picks the method. Headers get a timestamp,
 * the stored access token and, when a security key is stored, a signature over token, timestamp
 * and the query-free service path, plus fixed client headers.
 */
package com.welvitor.zsmart.datamall.libyana.net.request;

import com.orhanobut.logger.Logger;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.net.response.Callback;
import com.welvitor.zsmart.datamall.libyana.util.BASE64.BASE64Encoder;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class HttpRequest {
	/**
	 * Holds "/api/services" plus the caller's path; it is used only for signing, and its query
	 * part is cut off when a signature is made.
	 */
	protected String path;
	protected String url;
	protected Object tag;
	protected Map<String, String> params;
	protected Map<String, String> headers;

	protected Request.Builder builder = new Request.Builder();

	protected HttpRequest(String path, String url, Object tag,
						  Map<String, String> params, Map<String, String> headers) {
		this.path = "/api/services" + path;//URL地址的拼接
		this.url = url;
		this.tag = tag;
		this.params = params;
		this.headers = headers;
	}

	protected abstract RequestBody buildRequestBody();

	/**
	 * Hook for subclasses to wrap the body, given the Callback passed to generateRequest; the
	 * default returns it unchanged, null included.
	 */
	protected RequestBody wrapRequestBody(RequestBody requestBody, final Callback callback) {
		return requestBody;
	}

	protected abstract Request buildRequest(Request.Builder builder, RequestBody requestBody);

	public RequestCall build() {
		return new RequestCall(this);
	}

	private void prepareBuilder() {
		builder.url(url).tag(tag);
		appendHeaders();
	}

	protected void appendHeaders() {
		Headers.Builder headerBuilder = new Headers.Builder();
		if (headers == null || headers.isEmpty()) {
			setDefaultHeaders();
		}else{
			Map<String, String> defaults = getDefaultHeaders();
			headers.putAll(defaults);

		}
		// Headers.Builder throws on a null or malformed name or value; the first such exception is
		// logged and ends the loop, so the keys not yet added are left out of the request.
		try {
			for(String key:headers.keySet()){
				headerBuilder.add(key,headers.get(key));
			}
		}catch (Exception e){
			Logger.e(e.getMessage());
		}

		builder.headers(headerBuilder.build());
	}

	public Request generateRequest(Callback callback) {
		RequestBody requestBody = buildRequestBody();
		RequestBody wrappedRequestBody = wrapRequestBody(requestBody, callback);
		prepareBuilder();
		// headers carry the access token and signature, so they are left out of the log
		Logger.d("HttpRequest{" +
				"url='" + url + '\'' +
				", tag=" + tag +
				", params=" + params +
				'}');
		return buildRequest(builder, wrappedRequestBody);
	}

	@Override
	public String toString() {
		return "HttpRequest{" +
				"url='" + url + '\'' +
				", tag=" + tag +
				", params=" + params +
				", headers=" + headers +
				'}';
	}

	private void setDefaultHeaders() {
		Map<String, String>  headers = new HashMap<>();
		String securityKey = AppContext.getInstance().getProperty("user.securityKey");
		String accessToken = AppContext.getInstance().getProperty("user.accesstoken");
		long timestamp = new Date().getTime();
		headers.put("timestamp", String.valueOf(timestamp));
		if (!StringUtil.isEmpty(accessToken)) {
			headers.put("accesstoken", accessToken);
			if (!StringUtil.isEmpty(securityKey)) {
				String token;

				try {
					// Cutting the query changes the field itself, so
					// "/api/services/user/info?id=3" becomes "/api/services/user/info" for this
					// and every later signing.
					if (path.contains("?")) {
						path = path.substring(0, path.indexOf("?"));
					}
					// With token "abc" and timestamp 1000 this signs
					// "abc1000/api/services/user/info".
					token = accessToken + timestamp + path;
					String sign = generateHmacSHA256Signature(token, securityKey);
					headers.put("sign", sign);
				} catch (GeneralSecurityException e) {
					e.printStackTrace();
				}
			}
		}
		// Only these two tags send the Meid and os_version device fields.
		if ("Login.getMSISDN".equals(tag) || "Auth.Login".equals(tag)) {
			headers.put("Meid", DeviceInfo.getMeid());
			headers.put("os_version", DeviceInfo.getOsVersion());
		}
		headers.put("local", AppContext.get("language", "en").equals("en") ? "2" : "20");
		headers.put("Accept-Charset", "utf-8");
		headers.put("Content-Language", DeviceInfo.getCurCountryLan());
		headers.put("Device", DeviceInfo.getUserAgent());
		headers.put("User-Agent", "DataMall Client");
		headers.put("Accept", "application/json");
		// String.valueOf turns a null tag into "null"; the element header is removed again for
		// "Login.getAppPrivilegeList".
		headers.put("element", String.valueOf(tag));
		headers.put("user-role", "USER");
		headers.put("terminal-Type", "1");
		headers.put("appVersion",DeviceInfo.getAppVersionName());
		if ("Login.getAppPrivilegeList".equals(tag)) {
			headers.remove("element");
		}
		this.headers = headers;
	}

	private Map<String, String> getDefaultHeaders() {
		Map<String, String>  headers = new HashMap<>();
		String securityKey = AppContext.getInstance().getProperty("user.securityKey");
		String accessToken = AppContext.getInstance().getProperty("user.accesstoken");
		long timestamp = new Date().getTime();
		headers.put("timestamp", String.valueOf(timestamp));
		if (!StringUtil.isEmpty(accessToken)) {
			headers.put("accesstoken", accessToken);
			if (!StringUtil.isEmpty(securityKey)) {
				String token;

				try {
					if (path.contains("?")) {
						path = path.substring(0, path.indexOf("?"));
					}
					token = accessToken + timestamp + path;
					String sign = generateHmacSHA256Signature(token, securityKey);
					headers.put("sign", sign);
				} catch (GeneralSecurityException e) {
					e.printStackTrace();
				}
			}
		}
		if ("Login.getMSISDN".equals(tag) || "Auth.Login".equals(tag)) {
			headers.put("Meid", DeviceInfo.getMeid());
			headers.put("os_version", DeviceInfo.getOsVersion());
		}
		headers.put("local", AppContext.get("language", "en").equals("en") ? "2" : "20");
		headers.put("Accept-Charset", "utf-8");
		headers.put("Content-Language", DeviceInfo.getCurCountryLan());
		headers.put("Device", DeviceInfo.getUserAgent());
		headers.put("User-Agent", "DataMall Client");
		headers.put("Accept", "*/*");
		headers.put("element", String.valueOf(tag));
		headers.put("user-role", "USER");
		headers.put("terminal-Type", "1");
		headers.put("appVersion",DeviceInfo.getAppVersionName());
		if ("Login.getAppPrivilegeList".equals(tag)) {
			headers.remove("element");
		}
		return headers;
	}

	/**
	 * Keys the MAC with the UTF-8 bytes of secret under the algorithm named by a string resource,
	 * signs the UTF-8 message and returns it Base64-encoded, rewrapping encoding errors as
	 * GeneralSecurityException.
	 */
	public String generateHmacSHA256Signature(final String message, final String secret) throws GeneralSecurityException {
		try {
			SecretKeySpec hmacKey = new SecretKeySpec(secret.getBytes("UTF-8"), AppContext.getInstance().getString(R.string.the_algorithm_name));
			Mac hmac = Mac.getInstance(AppContext.getInstance().getString(R.string.the_algorithm_name));
			hmac.init(hmacKey);
			byte[] macString = hmac.doFinal(message.getBytes("UTF-8"));
			BASE64Encoder base64Encoder = new BASE64Encoder();
			String value = base64Encoder.encode(macString);
			return value;
		} catch (UnsupportedEncodingException e) {
			throw new GeneralSecurityException(e);
		}
	}

}
