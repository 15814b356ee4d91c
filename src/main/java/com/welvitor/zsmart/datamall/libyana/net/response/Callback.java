package com.welvitor.zsmart.datamall.libyana.net.response;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Receives the outcome of a request on the main thread: onResponse with the parsed body of a 2xx
 * reply, or onError with the transport failure, or, for any other status, with an Exception whose
 * message is the reply body. onAfter runs after either.
 */
public abstract class Callback<T> {

    /**
     * Runs on the network thread, so it may read the body.
     */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);

    public void onAfter() {
    }
}
