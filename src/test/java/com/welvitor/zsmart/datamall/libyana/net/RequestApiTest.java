/*
 * Tests RequestApi's calls end to end against a JDK HttpServer bound to a free loopback port.
 * setUp points HostConfig.URL at that server and stores a token and security key. The handler
 * queues each request it gets as a Received and answers with replyStatus and replyBody, which a
 * test may change before it sends. Each test takes the request from the queue, checks its method,
 * path, parameters and headers, then pumps the main looper until the Outcome callback has fired.
 * tearDown stops the server and restores the URL and the two properties.
 */
package com.welvitor.zsmart.datamall.libyana.net;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.welvitor.zsmart.datamall.libyana.AppContext;
import com.welvitor.zsmart.datamall.libyana.net.response.StringCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The request chain against a local HTTP server: RequestApi's bare paths under the base URL, the
 * signing headers the server checks, and how replies reach the callbacks on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestApiTest {
    /**
     * setUp stores these in AppContext as user.accesstoken and user.securityKey, and the expected
     * accesstoken, sign and signcode headers are computed from the same values.
     */
    private static final String TOKEN = "token-1";
    private static final String SECURITY_KEY = "security-key-1";

    private HttpServer server;
    /**
     * Filled on the server's handler thread and drained on the test thread with a timed poll, so a
     * request that never arrives fails after 10 s instead of hanging.
     */
    private final BlockingQueue<Received> received = new LinkedBlockingQueue<>();
    /**
     * The handler reads these when it replies, so a test must set them before it sends its
     * request.
     */
    private int replyStatus = 200;
    private String replyBody = "{\"balance\":\"5\"}";
    /**
     * HostConfig.URL is a static field shared by every test in the JVM, so setUp keeps its value
     * here and tearDown puts it back.
     */
    private String savedUrl;

    private static class Received {
        String method;
        String path;
        String query;
        Headers headers;
        String body;
    }

    /**
     * Records whichever callback fires. Both paths set done, so awaitMainThread ends on a success
     * or an error alike, and onMainThread records the thread the callback actually ran on.
     */
    private static class Outcome extends StringCallback {
        boolean done;
        boolean onMainThread;
        String response;
        Exception error;

        @Override
        public void onError(Request request, Exception e) {
            error = e;
            finish();
        }

        @Override
        public void onResponse(String response) {
            this.response = response;
            finish();
        }

        private void finish() {
            done = true;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below through
        // getAddress().getPort(); a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context "/" matches every path, so the path is judged by the assertions, not by
        // routing.
        server.createContext("/", exchange -> {
            Received r = new Received();
            r.method = exchange.getRequestMethod();
            r.path = exchange.getRequestURI().getPath();
            r.query = exchange.getRequestURI().getRawQuery();
            r.headers = exchange.getRequestHeaders();
            r.body = read(exchange.getRequestBody());
            // Queued before the reply is written, so the test's poll sees the request even if
            // writing the reply fails.
            received.add(r);
            byte[] out = replyBody.getBytes("UTF-8");
            // A positive length sets Content-Length; an empty replyBody would give length 0, which
            // makes the exchange use chunked encoding instead.
            exchange.sendResponseHeaders(replyStatus, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        savedUrl = HostConfig.URL;
        // Only the scheme, host and port change; SERVER_CONTEXT is kept, so the paths RequestApi
        // builds are the full paths the tests assert.
        HostConfig.URL = "http://127.0.0.1:" + server.getAddress().getPort() + HostConfig.SERVER_CONTEXT;
        AppContext.getInstance().setProperty("user.accesstoken", TOKEN);
        AppContext.getInstance().setProperty("user.securityKey", SECURITY_KEY);
    }

    @After
    public void tearDown() {
        server.stop(0);
        HostConfig.URL = savedUrl;
        AppContext.getInstance().removeProperty("user.accesstoken", "user.securityKey");
    }

    @Test
    public void getSendsParamsAsQueryWithSignedHeadersAndDeliversBodyOnMainThread() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("prefix", "218");
        // The space and slash must be percent-encoded in a query, and queryMap decodes them again,
        // so comparing the maps checks that the encoding round-trips.
        params.put("sdn", "921 234/567");
        Outcome outcome = new Outcome();

        // The first argument is expected back as the element header.
        RequestApi.getAccountBalance("Home.Get.Account.Balance", params, outcome);

        // poll returns null after 10 s, and the assertNotNull below turns that into a clear
        // failure.
        Received r = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", r);
        assertEquals("GET", r.method);
        assertEquals("/api/services/account/v1/balance/msisdn", r.path);
        assertEquals(params, queryMap(r.query));
        // The signed path is the bare path, without the query string.
        assertSigned(r, "/api/services/account/v1/balance/msisdn");
        assertEquals("Home.Get.Account.Balance", r.headers.getFirst("element"));

        // The callback is posted to the main looper, which only runs here while awaitMainThread
        // idles it.
        awaitMainThread(outcome);
        assertNull(outcome.error);
        assertEquals(replyBody, outcome.response);
        assertTrue(outcome.onMainThread);
    }

    @Test
    public void postSendsJsonWithSigncodeAndNon2xxBodyReachesOnError() throws Exception {
        // Status 400 must reach onError, with the reply body as the exception message.
        replyStatus = 400;
        replyBody = "{\"errorCode\":\"DM-1\",\"errorDetail\":\"wrong password\"}";
        Map<String, String> params = new HashMap<>();
        params.put("prefix", "218");
        params.put("sdn", "921234567");
        // The @ and = show that non-alphanumeric characters are dropped from the signcode source.
        params.put("password", "p@ss=1");
        Outcome outcome = new Outcome();

        RequestApi.login("Login.loginBtn", params, outcome);

        Received r = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the server", r);
        assertEquals("POST", r.method);
        assertEquals("/api/services/auth/v1/login/subs", r.path);
        assertTrue(r.headers.getFirst("Content-Type").startsWith("application/json"));
        Map<String, String> sent = new Gson().fromJson(r.body, new TypeToken<Map<String, String>>() {
        }.getType());
        assertEquals(params, sent);
        // Example: a body {"sdn":"921234567"} becomes sdn921234567, and any literal null text is
        // then removed. The expected signcode is the lowercase hex MD5 of that string, then TOKEN,
        // then the fixed suffix.
        String signSource = r.body.replaceAll("[^a-zA-Z0-9]", "").replace("null", "");
        assertEquals(md5Hex(signSource + TOKEN + "16BytesString"), r.headers.getFirst("signcode"));
        assertSigned(r, "/api/services/auth/v1/login/subs");

        awaitMainThread(outcome);
        assertNull(outcome.response);
        assertEquals(replyBody, outcome.error.getMessage());
        assertTrue(outcome.onMainThread);
    }

    /**
     * sign = Base64(HmacSHA256(key = securityKey, accesstoken + timestamp + signed path)).
     */
    private static void assertSigned(Received r, String signedPath) throws Exception {
        assertEquals(TOKEN, r.headers.getFirst("accesstoken"));
        String timestamp = r.headers.getFirst("timestamp");
        // The timestamp is taken as milliseconds and must lie within 60 s of now, which allows for
        // the time the call takes.
        assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(timestamp)) < 60000);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECURITY_KEY.getBytes("UTF-8"), "HmacSHA256"));
        // Built from the header's own timestamp, so the check covers the key, the token, the path
        // and their order.
        String sign = Base64.getEncoder().encodeToString(
                mac.doFinal((TOKEN + timestamp + signedPath).getBytes("UTF-8")));
        assertEquals(sign, r.headers.getFirst("sign"));
    }

    private static void awaitMainThread(Outcome outcome) throws InterruptedException {
        // Waits up to 10 s. Each pass runs the due main-looper messages, then sleeps 10 ms so the
        // network thread can finish and post its result.
        long end = System.currentTimeMillis() + 10000;
        while (!outcome.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no callback", outcome.done);
    }

    private static Map<String, String> queryMap(String query) throws Exception {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            // The limit of 2 splits only at the first =, so a value holding = stays whole; a pair
            // with no = would make kv[1] throw.
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return map;
    }

    private static String md5Hex(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            // b & 0xff turns the signed byte into 0 to 255 so that %02x gives two digits; for
            // example, byte -1 becomes 255, printed ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at end of stream; the loop also stops on a read of 0.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
