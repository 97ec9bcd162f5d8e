/*
 * Drives the personal-introduction screen against a mock server that has two answers queued. An
 * empty post is refused on the device. A filled post carries the stored token and both texts but
 * gets an error answer, and a repeat post succeeds and closes the screen. A freshly built screen
 * then shows the same two texts, so the drafts outlive the activity that typed them.
 */
package com.pelvira.buyer.person_introduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelvira.buyer.R;
import com.pelvira.buyer.TestServer;
import com.pelvira.buyer.common.DataManager;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonIntroduceActivityTest {

    private static PersonIntroduceFragment fragment(PersonIntroduceActivity activity) {
        return (PersonIntroduceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /**
     * Clicks the post label, then runs the main looper so that work the click handler posted, such
     * as a toast, has happened before the caller asserts.
     */
    private static void post(PersonIntroduceFragment fragment) {
        fragment.tvPostIntroduction.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void countsPostsRefusesAndKeepsADraft() throws Exception {
        // The answers are served in order: the first post gets the error answer and the second
        // gets the success answer.
        MockWebServer server = TestServer.serve("{\"errorCode\":\"2\",\"errorDesc\":\"简介不能超过200字\"}",
                "{\"errorCode\":\"0\",\"resultObject\":\"简介已更新\"}");
        // Stored before the activity starts so the post form can include it as tokenId.
        new DataManager(RuntimeEnvironment.getApplication()).saveEncryptedString("tokenId", "tok-1");
        ActivityController<PersonIntroduceActivity> controller = Robolectric.buildActivity(PersonIntroduceActivity.class).setup();
        PersonIntroduceFragment fragment = fragment(controller.get());
        assertEquals("个人简介", ((TextView) controller.get().findViewById(R.id.tv_title)).getText().toString());

        post(fragment);
        assertEquals("请至少填写一项简介", ShadowToast.getTextOfLatestToast());
        // The empty-field check runs before any request is built, so the server has received
        // nothing.
        assertEquals(0, server.getRequestCount());

        fragment.etSeller.setText("批发水果");
        // Four typed characters give the counter four against a limit of 200.
        assertEquals("4/200", ((TextView) controller.get().findViewById(R.id.tv_seller_count)).getText().toString());
        fragment.etBuyer.setText("采购蔬菜");
        post(fragment);
        TestServer.waitFor(() -> "简介不能超过200字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("简介不能超过200字", ShadowToast.getTextOfLatestToast());
        // The form body is URL-encoded, so it is decoded before the non-ASCII values are matched.
        String body = java.net.URLDecoder.decode(server.takeRequest().getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("tokenId=tok-1") && body.contains("sellerIntroduce=批发水果")
                && body.contains("buyerIntroduce=采购蔬菜"));

        post(fragment);
        // Only a success answer finishes the activity, so waiting on isFinishing also waits for
        // the background request to return.
        TestServer.waitFor(() -> controller.get().isFinishing());
        assertEquals("简介已更新", ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();

        // A second activity built after the first was destroyed still holds both texts, which
        // proves they were stored outside the activity instance.
        PersonIntroduceFragment again = fragment(Robolectric.buildActivity(PersonIntroduceActivity.class).setup().get());
        assertEquals("批发水果", again.etSeller.getText().toString());
        assertEquals("采购蔬菜", again.etBuyer.getText().toString());
        server.shutdown();
    }
}
