/*
 * Starts MockWebServer instances for Robolectric tests and points the app at them. It writes the
 * server's base URL, without its trailing slash, into the "server" preference, so a server must be
 * started before the activity under test reads that preference. serve queues fixed replies in
 * order, dispatch computes each reply from the request, and replying builds on dispatch to look
 * replies up by the last path segment while logging every request. waitFor lets a test poll for a
 * background HTTP result while driving the main looper, and failedUploadHidesOverlay combines both
 * for the photo-upload failure case.
 */
package com.pelvira.buyer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvira.buyer.util.SharePrefUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A MockWebServer on localhost that the app's "server" setting points at, with the given replies queued.
 */
public final class TestServer {

    /**
     * Replies are used in the order requests arrive, so the list must match the app's sequence of
     * calls.
     */
    public static MockWebServer serve(String... replies) throws IOException {
        MockWebServer server = new MockWebServer();
        for (String reply : replies) {
            server.enqueue(new MockResponse().setBody(reply));
        }
        server.start();
        SharePrefUtil.putString2(RuntimeEnvironment.getApplication(), "server",
                server.url("/").toString().replaceAll("/$", ""));
        return server;
    }

    /** A MockWebServer that answers each request with what the function gives for it. */
    public static MockWebServer dispatch(Function<RecordedRequest, String> answer) throws IOException {
        MockWebServer server = new MockWebServer();
        // The dispatcher runs on MockWebServer's own threads, so the function and anything it
        // writes to must tolerate calls from another thread.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(answer.apply(request));
            }
        });
        server.start();
        SharePrefUtil.putString2(RuntimeEnvironment.getApplication(), "server",
                server.url("/").toString().replaceAll("/$", ""));
        return server;
    }

    /**
     * Answers each request with the reply (JSON written with ' for ") kept for the last part of
     * its path, errorCode 9 for any other, and records "path body" of each in asked.
     */
    public static MockWebServer replying(Map<String, String> replies, List<String> asked) throws IOException {
        return dispatch(request -> {
            // Keeps only the text after the last slash, e.g. "/app/user/companyAuthInfo.do" gives
            // "companyAuthInfo.do"; a query string without a slash would stay attached.
            String path = request.getPath().replaceAll(".*/", "");
            // The body is read before the reply is chosen, so asked holds entries such as
            // "submitCompanyAuth.do creditCode=123&..." that tests search with startsWith and
            // contains.
            asked.add(path + " " + request.getBody().readUtf8());
            // Single quotes become double quotes only after lookup, so the fallback and every
            // stored reply use ' for " as well.
            return replies.getOrDefault(path, "{'errorCode':'9','errorDesc':'?'}").replace('\'', '"');
        });
    }

    /**
     * Picks the picture for a photo slot while the server is down: true if the slot's overlay
     * shows during the upload and is hidden once the network error is shown.
     */
    public static boolean failedUploadHidesOverlay(Activity activity, int slot, File picture, View overlay)
            throws InterruptedException {
        // Idling runs anything the click posted before the picker intent is fetched.
        activity.findViewById(slot).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        // Read right after the picture is delivered and before any idle, so it captures the
        // overlay while the upload is still under way.
        boolean shown = overlay.getVisibility() == View.VISIBLE;
        // With the server down the upload fails, and this toast text is the sign that the failure
        // was handled.
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        return shown && overlay.getVisibility() == View.GONE;
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 100 rounds of 50 ms make the five-second cap. The condition is checked before each
        // sleep, so one that already holds costs nothing. On timeout the method returns silently
        // and the caller's next assertion reports the failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
