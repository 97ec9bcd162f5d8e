/*
 * Checks that CookieInterceptor stores the value of a u cookie into the "cookie" preference and
 * keeps the earlier value when a later response sets u to empty. The two queued replies are used
 * in order: the first call must leave "abc" stored and the second must leave it unchanged.
 */
package com.pelvira.buyer.okhttp;

import static org.junit.Assert.assertEquals;

import com.pelvira.buyer.util.SharePrefUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CookieInterceptorTest {

    @Test
    public void keepsUCookieAndIgnoresEmptyOne() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "u=abc; Path=/").setBody("{}"));
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "u=; Path=/").setBody("{}"));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CookieInterceptor()).build();

        client.newCall(new Request.Builder().url(server.url("/a")).build()).execute().close();
        assertEquals("abc", SharePrefUtil.getString2(RuntimeEnvironment.getApplication(), "cookie", null));
        client.newCall(new Request.Builder().url(server.url("/b")).build()).execute().close();
        assertEquals("abc", SharePrefUtil.getString2(RuntimeEnvironment.getApplication(), "cookie", null));
        server.shutdown();
    }
}
