/*
 * Exercises DataManager against a Robolectric activity. The tests cover encrypted preference
 * storage and the auth flags read from it, three-colour text, the token-expiry path and other
 * error codes, and the two value-joining signatures. Each test gets a fresh activity and
 * DataManager from the field initialisers. The logout test seeds every user key first so that
 * their removal can be observed.
 */
package com.pelvira.buyer.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.pelvira.buyer.ui.login.LoginActivity;
import com.pelvira.buyer.util.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DataManager dataManager = new DataManager(activity);

    @Test
    public void savesEncryptedAndReadsBackWithAuthState() {
        dataManager.saveEncryptedString("tokenId", "token-1");
        // The plain read of an encrypted key must differ from the input, which shows the stored
        // form is transformed. A missing key decrypts to an empty string, not null.
        assertNotEquals("token-1", dataManager.getPlainString("tokenId"));
        assertEquals("token-1", dataManager.getDecryptedString("tokenId"));
        assertEquals("", dataManager.getDecryptedString("absent"));

        // Auth state is stored encrypted under key_is_auth. "SUCCESS" reads as success and
        // "process" as processing, and each excludes the other.
        dataManager.saveEncryptedString("key_is_auth", "SUCCESS");
        assertTrue(dataManager.isAuthSuccess());
        assertFalse(dataManager.isAuthProcessing());
        dataManager.saveEncryptedString("key_is_auth", "process");
        assertFalse(dataManager.isAuthSuccess());
        assertTrue(dataManager.isAuthProcessing());
    }

    @Test
    public void theThreeColourTextSizesTheThirdPart() {
        TextView text = new TextView(activity);
        dataManager.setThreeColorText(text, "ab", Color.RED, "cd", Color.GRAY, "efg", Color.BLUE, 20);
        Spanned shown = (Spanned) text.getText();
        // Only the third part is resized: "ab" and "cd" take offsets 0 to 3, so "efg" spans 4 to
        // 7.
        AbsoluteSizeSpan size = shown.getSpans(0, shown.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(4, shown.getSpanStart(size));
        assertEquals(7, shown.getSpanEnd(size));
    }

    @Test
    public void tokenExpiryClearsUserAndRestartsLogin() {
        dataManager.saveEncryptedString("tokenId", "token-1");
        String[] userKeys = {"user_info", "person_auth_draft", "company_auth_cache", "draft_seller_introduce", "draft_buyer_introduce"};
        for (String key : userKeys) {
            SharePrefUtil.putObject(activity, key, new HashMap<String, String>());
        }
        dataManager.saveBoolean("key_is_login", true);
        dataManager.setPushBind(true);

        // Code 101 ends the session. The checks below show it clears the token, the five user
        // keys, and the login and push-bind flags. It also toasts the message and restarts login
        // with only FLAG_ACTIVITY_CLEAR_TOP set.
        dataManager.handleErrorCode(101, "登录已过期");

        assertEquals("", dataManager.getDecryptedString("tokenId"));
        for (String key : userKeys) {
            assertNull(key, SharePrefUtil.getObject(activity, key));
        }
        assertFalse(dataManager.isLoggedIn());
        assertFalse(dataManager.isPushBound());
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }

    @Test
    public void otherErrorCodesShowConfirmDialog() {
        // Any other code shows the message in a confirm dialog, and an empty message falls back to
        // a fixed text; no activity is started.
        dataManager.handleErrorCode(5, "余额不足");
        assertEquals("余额不足", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        dataManager.handleErrorCode(5, "");
        assertEquals("未知错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void joinsValuesByKeyOrContentThenSigns() {
        // Values are joined with & in key order and then hashed with MD5. For b=2 and a=1 that is
        // md5 of "1&2". An empty map gives an empty string.
        Map<String, String> data = new HashMap<>();
        data.put("b", "2");
        data.put("a", "1");
        assertEquals(DigestUtils.md5Hex("1&2"), dataManager.joinValuesByKey(data));
        assertEquals("", dataManager.joinValuesByKey(new HashMap<>()));

        // joinValuesByContent sorts the values themselves: "", "ab" and "b" give "&ab&b", so an
        // empty value still leaves its separator.
        data.clear();
        data.put("x", "b");
        data.put("y", "");
        data.put("z", "ab");
        assertEquals(DigestUtils.md5Hex("&ab&b"), dataManager.joinValuesByContent(data));
    }
}
