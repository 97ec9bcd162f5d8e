/*
 * Runs the login screen against a mock server. A good login stores the token, the role and auth
 * flags, the push binding and the user object, then closes the screen. An empty field is refused
 * before any request is sent. A rejected login shows the server's description in a dialog, keeps
 * the screen open and leaves the user logged out.
 */
package com.pelvira.buyer.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.pelvira.buyer.R;
import com.pelvira.buyer.TestServer;
import com.pelvira.buyer.bean.UserInfo;
import com.pelvira.buyer.common.DataManager;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.util.SharePrefUtil;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Field initializers run once per test instance, so every test gets a freshly set-up activity.
     * The DataManager reads the same stored values the activity writes.
     */
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    private final DataManager dataManager = new DataManager(activity);

    /**
     * Fills both fields and taps the button. Any request runs in the background, so callers must
     * wait for its effects.
     */
    private void login(String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void logsInAtServerSettingAndStoresUser() throws Exception {
        // The answer sets buyer to true and factory to false, and the flag checks below mirror
        // those values.
        MockWebServer server = TestServer.serve("{\"errorCode\":0,\"errorDesc\":\"\",\"resultObject\":{\"tokenId\":\"t1\","
                + "\"authStatus\":\"SUCCESS\",\"buyer\":true,\"factory\":false,"
                + "\"user\":{\"type\":\"business\",\"enterName\":\"华东钢材\"}}}");
        login("13800000001", "123456");
        // The screen finishes only after a successful answer has been processed, so the stored
        // values can be read once this wait ends.
        TestServer.waitFor(activity::isFinishing);

        RecordedRequest request = server.takeRequest();
        assertEquals("/mobile/login.do", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("phone=13800000001"));
        assertTrue(activity.isFinishing());
        assertEquals("t1", dataManager.getDecryptedString("tokenId"));
        assertTrue(dataManager.isLoggedIn() && dataManager.isAuthSuccess() && dataManager.isBuyer());
        assertFalse(dataManager.isFactory());
        assertTrue(dataManager.isPushBound());
        // The user is stored as one object under user_info and read back as a UserInfo.
        assertEquals("华东钢材", ((UserInfo) SharePrefUtil.getObject(activity, "user_info")).getEnterName());
        server.shutdown();
    }

    @Test
    public void refusesEmptyFieldAndWrongPassword() throws Exception {
        MockWebServer server = TestServer.serve("{\"errorCode\":1,\"errorDesc\":\"手机号或密码错误\",\"resultObject\":null}");
        login("", "123456");
        assertEquals(activity.getString(R.string.toast_login_empty), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        login("13800000001", "bad");
        // The screen stays open on failure, so the dialog closing is the signal that the request
        // has ended.
        TestServer.waitFor(() -> !VolleyUtil.getInstance().isProgressDialogShowing());
        assertEquals("手机号或密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(activity.isFinishing());
        assertFalse(dataManager.isLoggedIn());
        server.shutdown();
    }
}
