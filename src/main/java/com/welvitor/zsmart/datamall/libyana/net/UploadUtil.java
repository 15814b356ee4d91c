/*
 * Sends one file to the server as a multipart POST and reports the outcome to a Callback on the
 * main thread. upload joins HostConfig.URL with a service path, adds a timestamp, the stored
 * access token, a signature from generateHmacSHA256Signature when a security key is also stored,
 * and fixed client headers, then enqueues the call. The response is parsed on OkHttp's worker
 * thread, and the result or error is posted through a main-looper Handler, followed by onAfter on
 * both the failure and the response path.
 */
package com.welvitor.zsmart.datamall.libyana.net;

import android.os.Handler;
import android.os.Looper;

import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.R;
import com.welvitor.zsmart.datamall.libyana.net.response.Callback;
import com.welvitor.zsmart.datamall.libyana.util.BASE64.BASE64Encoder;
import com.welvitor.zsmart.datamall.libyana.util.DeviceInfo;
import com.welvitor.zsmart.datamall.libyana.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Date;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UploadUtil {
    private OkHttpClient okHttpClient = new OkHttpClient();

    private UploadUtil() {
    }

    /**
     * The holder class is loaded on the first call, so the single instance is created lazily, and
     * class initialisation ensures it is created once even when several threads make that first
     * call together.
     */
    public static UploadUtil getInstance() {
        return UploadUtilInstance.INSTANCE;
    }

    private static class UploadUtilInstance {
        private static final UploadUtil INSTANCE = new UploadUtil();
    }

    public void upload(String url, final File file, String ext, final Callback callback) {
        String fullUrl = HostConfig.URL + url;
        String securityKey = AppContext.getInstance().getProperty("user.securityKey");
        String accessToken = AppContext.getInstance().getProperty("user.accesstoken");
        // This one reading feeds both the timestamp header and the signed string, so the two
        // always carry the same number.
        long timestamp = new Date().getTime();
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        final Request.Builder builder = new Request.Builder().header("timestamp", String.valueOf(timestamp));
        // With no stored token neither accesstoken nor sign is sent; a token without a security
        // key sends only accesstoken.
        if (!StringUtil.isEmpty(accessToken)) {
            builder.header("accesstoken", accessToken);
            if (!StringUtil.isEmpty(securityKey)) {
                // the signature covers the service path only, not the host
                String token = accessToken + timestamp + "/api/services" + url;
                try {
                    String sign = generateHmacSHA256Signature(token, securityKey);
                    builder.header("sign", sign);
                } catch (GeneralSecurityException e) {
                    // A signing failure is only printed; the upload still goes out, just without a
                    // sign header.
                    e.printStackTrace();
                }
            }
        }
        // local is "2" when the stored language is "en", which is also the default when none is
        // stored, and "20" for any other value.
        builder.header("local", AppContext.get("language", "en").equals("en") ? "2" : "20")
                .header("Content-Language", DeviceInfo.getCurCountryLan())
                .header("Device", DeviceInfo.getUserAgent())
                .header("User-Agent", "DataMall Client")
                .header("Accept", "*/*")
                .header("user-role", "USER")
                .header("terminal-Type", "1")
                .header("appVersion", DeviceInfo.getAppVersionName());
        final Request request = builder.url(fullUrl).post(requestBody).build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                new Handler(Looper.getMainLooper()).post(() -> {
                    callback.onError(request, e);
                    callback.onAfter();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body is network I/O, so it is parsed here on the worker thread.
                String parsed = null;
                Exception failure = null;
                try {
                    // A null parse result makes toString throw, so it is reported through onError
                    // like any other parse failure.
                    parsed = callback.parseNetworkResponse(response).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    failure = e;
                }
                final String result = parsed;
                final Exception parseError = failure;
                new Handler(Looper.getMainLooper()).post(() -> {
                    // onAfter runs once, after either onResponse or onError.
                    if (parseError != null) {
                        callback.onError(request, parseError);
                    } else {
                        try {
                            // An exception from the Callback's own onResponse is turned into
                            // onError for the same request instead of escaping into the main
                            // looper.
                            callback.onResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(request, e);
                        }
                    }
                    callback.onAfter();
                });

            }
        });

    }

    /**
     * Keys the MAC with the UTF-8 bytes of secret under the algorithm named by a string resource,
     * runs it over the UTF-8 bytes of message and Base64-encodes the result. Encoding errors are
     * rewrapped, so callers need to catch only GeneralSecurityException.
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
