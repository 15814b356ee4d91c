package com.welvitor.zsmart.datamall.libyana.net.request;

import android.os.Handler;
import android.os.Looper;

import com.welvitor.zsmart.datamall.libyana.net.response.Callback;
import com.welvitor.zsmart.datamall.libyana.util.HttpUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request, ready to run.
 */
public class RequestCall {
    private final HttpRequest httpRequest;

    public RequestCall(HttpRequest httpRequest) {
        this.httpRequest = httpRequest;
    }

    /**
     * Runs the request on OkHttp's threads and reports on the main thread: a 2xx reply goes to
     * onResponse(parseNetworkResponse(reply)); any other status goes to onError with an Exception
     * whose message is the body (e.g. {"errorCode":"401","errorDetail":"..."}); a failed
     * connection or parse goes to onError with that exception. onAfter follows.
     */
    public void excute(final Callback callback) {
        final Request request = httpRequest.generateRequest(callback);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        HttpUtil.getClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> {
                    callback.onError(request, e);
                    callback.onAfter();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                Exception error = null;
                Object result = null;
                try {
                    if (response.isSuccessful()) {
                        result = callback.parseNetworkResponse(response);
                    } else {
                        error = new Exception(response.body().string());
                    }
                } catch (Exception e) {
                    error = e;
                } finally {
                    response.close();
                }
                final Exception finalError = error;
                final Object finalResult = result;
                mainHandler.post(() -> {
                    if (finalError != null) {
                        callback.onError(request, finalError);
                    } else {
                        callback.onResponse(finalResult);
                    }
                    callback.onAfter();
                });
            }
        });
    }
}
