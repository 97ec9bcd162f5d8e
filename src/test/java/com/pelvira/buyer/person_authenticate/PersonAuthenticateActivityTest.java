/*
 * Tests the person authentication form against a mock server that answers by endpoint and logs
 * each request. Before each test a token and an empty status reply are set up. Tests override
 * replies before open, which waits for the status fetch and idles so its reply fills the form. The
 * flows cover showing saved state, uploading the three photos, the permission prompt, local and
 * server validation, the verify-confirm-save-submit sequence, and the draft kept on back.
 */
package com.pelvira.buyer.person_authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.pelvira.buyer.R;
import com.pelvira.buyer.TestServer;
import com.pelvira.buyer.common.DataManager;
import com.pelvira.buyer.http.VolleyUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonAuthenticateActivityTest {
    /**
     * Upload ids and URLs for the three slots, written with ' for "; the ids f1 and h1 must reach
     * the submit request.
     */
    private static final String PHOTOS = "'frontId':'f1','frontUrl':'http://127.0.0.1:1/f','backId':'b1','backUrl':'http://127.0.0.1:1/b',"
            + "'handId':'h1','handUrl':'http://127.0.0.1:1/h'";
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private MockWebServer server;
    private PersonAuthenticateActivity activity;
    private PersonAuthenticateFragment fragment;

    @Before
    public void serve() throws Exception {
        new DataManager(RuntimeEnvironment.getApplication()).saveEncryptedString("tokenId", "tok-1");
        // An empty result is the default, so tests that do not override it start with a blank
        // form.
        replies.put("personAuthStatus.do", "{'errorCode':'0','resultObject':{}}");
        server = TestServer.replying(replies, asked);
    }

    @After
    public void stop() throws Exception {
        VolleyUtil.getInstance().dismissProgressDialog();
        ShadowLooper.idleMainLooper();
        server.shutdown();
    }

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(PersonAuthenticateActivity.class).setup().get();
        fragment = (PersonAuthenticateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        TestServer.waitFor(() -> asked.size() > 0);
        ShadowLooper.idleMainLooper();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Granting the fragment's permissions before a tap makes the tap go straight to the picker
     * instead of asking.
     */
    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PersonAuthenticateFragment.PERMISSIONS);
    }

    @Test
    public void theSavedStateShowsOnOpening() throws Exception {
        replies.put("personAuthStatus.do", "{'errorCode':'0','resultObject':{'name':'张三','idCard':'11010519491231002X'," + PHOTOS + "}}");
        open();
        assertEquals("张三", fragment.etLegalPeopleName.getText().toString());
        assertEquals("11010519491231002X", fragment.etLegalPeopleIdCard.getText().toString());
        assertEquals("b1", fragment.photoMap.get("back").getUploadId());
    }

    @Test
    public void eachPhotoSlotUploadsWithProgressThatHidesWhenDoneOrFailed() throws Exception {
        replies.put("uploadPersonImage.do", "{'errorCode':'0','resultObject':{'uploadId':'u1'}}");
        grant();
        open();
        File picture = File.createTempFile("photo", ".jpg");
        Files.write(picture.toPath(), new byte[20000]);
        int[] slots = {R.id.ll_id_front, R.id.iv_background_image, R.id.ll_handle_front_image};
        for (int i = 0; i < slots.length; i++) {
            tap(slots[i]);
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            // With permissions granted, the picker is a GET_CONTENT intent.
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            int uploads = i + 1;
            TestServer.waitFor(() -> asked.stream().filter(a -> a.startsWith("uploadPersonImage.do")).count() == uploads);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, fragment.llProgressBack.getVisibility());
        assertEquals(View.GONE, fragment.llProgressHandleFront.getVisibility());
        assertEquals(100f, fragment.ivProgressHandleFront.getPercent(), 0.01);
        // The last upload's body has a type part that names the hand slot.
        assertTrue(asked.get(asked.size() - 1).contains("name=\"type\"") && asked.get(asked.size() - 1).contains("hand"));
        // After three uploads photoMap holds one entry per slot.
        assertEquals(3, fragment.photoMap.size());

        server.shutdown();
        // With the server down, the front slot's overlay must show during the upload and hide once
        // the failure toast appears.
        assertTrue(TestServer.failedUploadHidesOverlay(activity, R.id.ll_id_front, picture, fragment.llProgressFront));
    }

    @Test
    public void aDeniedPermissionToastsAndAGrantPicks() throws Exception {
        open();
        tap(R.id.iv_front_image);
        // This local asked hides the field of the same name and holds the permission names the
        // fragment requested.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The result is delivered with request code 1. Denying both permissions gives the refusal
        // toast, and granting both opens the picker.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("没有相机和存储权限，无法选择照片", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void emptyFieldsAreRefusedAndAnInvalidIdGetsTheServersMessage() throws Exception {
        replies.put("personAuthStatus.do", "{'errorCode':'0','resultObject':{" + PHOTOS + "}}");
        replies.put("verifyIdentity.do", "{'errorCode':'2','errorDesc':'身份证号校验位有误'}");
        open();
        // The name is checked first and then the ID number, both locally, so asked still holds
        // only the opening status fetch.
        tap(R.id.tv_post);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        fragment.etLegalPeopleName.setText("张三");
        tap(R.id.tv_post);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals(1, asked.size());

        // An 18-character number passes the local check and is sent to verifyIdentity, whose
        // errorDesc becomes the toast.
        fragment.etLegalPeopleIdCard.setText("110105194912310021");
        tap(R.id.tv_post);
        TestServer.waitFor(() -> "身份证号校验位有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("身份证号校验位有误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aValidIdConfirmedSubmitsAndTheStatusBecomesProcessing() throws Exception {
        replies.put("personAuthStatus.do", "{'errorCode':'0','resultObject':{'name':'张三','idCard':'11010519491231002X'," + PHOTOS + "}}");
        replies.put("verifyIdentity.do", "{'errorCode':'0','resultObject':{'identifyStatus':'1','message':'校验通过'}}");
        replies.put("submitPersonAuth.do", "{'errorCode':'0','resultObject':'认证已提交'}");
        replies.put("savePersonAuth.do", "{'errorCode':'0','resultObject':'已保存'}");
        open();
        // Posting verifies first. The wait requires both an AlertDialog and no progress dialog
        // showing, since the latest dialog alone could still be the progress one.
        tap(R.id.tv_post);
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !VolleyUtil.getInstance().isProgressDialogShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("校验通过", shadowOf(dialog).getMessage().toString());
        // Confirming sends save and submit, which with status and verify makes four requests.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> asked.size() == 4 && new DataManager(activity).isAuthProcessing());
        String save = asked.stream().filter(a -> a.startsWith("savePersonAuth.do")).findFirst().get();
        // The saved name is sent URL-encoded as form data.
        assertTrue(save, save.contains("idCard=11010519491231002X") && save.contains("name=%E5%BC%A0%E4%B8%89"));
        String submit = asked.stream().filter(a -> a.startsWith("submitPersonAuth.do")).findFirst().get();
        // identifyStatus from the verify reply is carried into the submit along with the photo
        // ids.
        assertTrue(submit, submit.contains("frontId=f1") && submit.contains("identifyStatus=1") && submit.contains("handId=h1"));
    }

    @Test
    public void backKeepsADraftThatShowsOnTheNextOpening() throws Exception {
        open();
        fragment.etLegalPeopleName.setText("李四");
        tap(R.id.iv_back);
        assertTrue(activity.isFinishing());
        open();
        assertEquals("李四", fragment.etLegalPeopleName.getText().toString());

        // clearUserData removes the draft, so the next opening shows an empty name.
        tap(R.id.iv_back);
        new DataManager(activity).clearUserData();
        open();
        assertEquals("", fragment.etLegalPeopleName.getText().toString());
    }
}
