/*
 * Tests the company authentication form against a mock server that answers by endpoint name and
 * logs each request in asked. Before each test a token and a saved-info reply are stored before
 * the server starts. open builds the activity, waits for its first request (the saved-info fetch),
 * then idles so the reply reaches the form. Tests add endpoint replies before calling open. After
 * each test the progress dialog is dismissed and the server shut down, so nothing carries into the
 * next test.
 */
package com.pelvira.buyer.company_authenticate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvira.buyer.R;
import com.pelvira.buyer.TestServer;
import com.pelvira.buyer.common.DataManager;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.util.SharePrefUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompanyAuthenticateActivityTest {
    /**
     * Saved authentication is written with ' for ", as the replying helper expects; its upload ids
     * f1 and l1 must reappear in the submitted form.
     */
    private static final String SAVED = "'companyName':'鲜果贸易公司','legalPerson':'张三','cardNo':'11010519491231002X',"
            + "'companyType':'1','creditCode':'91350100M000100Y43','idFrontId':'f1','idFrontUrl':'http://127.0.0.1:1/f',"
            + "'idBackId':'b1','idBackUrl':'http://127.0.0.1:1/b','licenseId':'l1','licenseUrl':'http://127.0.0.1:1/l'";
    /**
     * Concurrent collections are used because the server thread reads replies and writes asked
     * while the test thread updates and reads them.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private MockWebServer server;
    private CompanyAuthenticateActivity activity;
    private CompanyAuthenticateFragment fragment;

    @Before
    public void serve() throws Exception {
        // The token is stored before any activity starts, and every test relies on it being
        // present.
        new DataManager(RuntimeEnvironment.getApplication()).saveEncryptedString("tokenId", "tok-1");
        replies.put("companyAuthInfo.do", "{'errorCode':'0','resultObject':{" + SAVED + "}}");
        server = TestServer.replying(replies, asked);
    }

    @After
    public void stop() throws Exception {
        // VolleyUtil is reached through getInstance, so its progress dialog is dismissed here to
        // keep it from outliving this test's activity.
        VolleyUtil.getInstance().dismissProgressDialog();
        ShadowLooper.idleMainLooper();
        server.shutdown();
    }

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(CompanyAuthenticateActivity.class).setup().get();
        fragment = (CompanyAuthenticateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // The first logged request is the saved-info fetch, and idling afterwards lets its
        // response fill the fields.
        TestServer.waitFor(() -> asked.size() > 0);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Idles after the click so that posted work runs before the next tap or assertion.
     */
    private void tap(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cachedAndSavedDataShowOnOpening() throws Exception {
        HashMap<String, String> cache = new HashMap<>();
        cache.put("companyName", "缓存的公司");
        SharePrefUtil.putObject(RuntimeEnvironment.getApplication(), "company_auth_cache", cache);
        open();
        // The cached company name takes precedence over the saved one, while fields absent from
        // the cache come from the server reply.
        assertEquals("缓存的公司", fragment.etCompanyName.getText().toString());
        assertEquals("张三", fragment.etLegalPeopleName.getText().toString());
        assertEquals("91350100M000100Y43", fragment.etUniformStandardCreditCode.getText().toString());
        assertEquals("l1", fragment.photoMap.get("license").getUploadId());
    }

    @Test
    public void switchingTheCodeTypeChangesTheForm() throws Exception {
        open();
        // With the unified code selected the third cell is hidden. The organization code shows it
        // and needs more photos, so posting is refused until they are uploaded.
        assertEquals(View.GONE, fragment.llViewCellThree.getVisibility());
        tap(R.id.ll_organization_code);
        assertTrue(fragment.ivCodeSelected2.isSelected());
        assertEquals("组织机构代码", fragment.tvCredit.getText().toString());
        assertEquals(View.VISIBLE, fragment.llViewCellThree.getVisibility());
        tap(R.id.tv_post);
        assertEquals("请上传全部照片", ShadowToast.getTextOfLatestToast());
        tap(R.id.ll_unification_code);
        assertTrue(fragment.ivCodeSelected1.isSelected());
        assertEquals(View.GONE, fragment.llViewCellThree.getVisibility());
    }

    @Test
    public void eachPhotoAsksForPermissionsThenUploadsWithProgressThatHidesWhenDoneOrFailed() throws Exception {
        replies.put("uploadCompanyImage.do", "{'errorCode':'0','resultObject':{'uploadId':'u1'}}");
        open();
        tap(R.id.iv_license);
        // Without granted permissions the tap only requests them, which Robolectric records as a
        // started activity with the request-permissions action.
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // After permissions are granted, the organization code type is chosen so that the slots
        // shown only for that type can be tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CompanyAuthenticateFragment.PERMISSIONS);
        tap(R.id.ll_organization_code);
        File picture = File.createTempFile("photo", ".jpg");
        // A non-empty temp file gives each upload a body to send.
        Files.write(picture.toPath(), new byte[20000]);
        int[] slots = {R.id.ll_id_front, R.id.iv_background_image, R.id.ll_industry_license,
                R.id.iv_institutional_framework_image, R.id.ll_tax_license};
        for (int i = 0; i < slots.length; i++) {
            tap(slots[i]);
            Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            // The count is copied into an effectively final local so the lambda can compare with
            // this round's expected total, e.g. 3 after the third slot.
            int uploads = i + 1;
            TestServer.waitFor(() -> asked.stream().filter(a -> a.startsWith("uploadCompanyImage.do")).count() == uploads);
        }
        // A final idle applies the last upload's response before the checks that the tax-license
        // overlay is hidden and its progress reached 100.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, fragment.llProgressTaxLicense.getVisibility());
        assertEquals(100f, fragment.progressCode.getPercent(), 0.01);
        // The last logged request is the tax-license upload, whose body names its slot.
        assertTrue(asked.get(asked.size() - 1).contains("taxLicense"));

        // Shutting the server down makes the next upload fail, which exercises the hide-on-error
        // path.
        server.shutdown();
        assertTrue(TestServer.failedUploadHidesOverlay(activity, R.id.ll_id_front, picture, fragment.llProgressFront));
    }

    @Test
    public void aBadCodeIsRefusedWithTheServersMessage() throws Exception {
        replies.put("submitCompanyAuth.do", "{'errorCode':'2','errorDesc':'统一社会信用代码格式有误'}");
        open();
        // A three-digit code is still sent to the server, and the refusal text comes from the
        // server's errorDesc.
        fragment.etUniformStandardCreditCode.setText("123");
        tap(R.id.tv_post);
        TestServer.waitFor(() -> "统一社会信用代码格式有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("统一社会信用代码格式有误", ShadowToast.getTextOfLatestToast());
        assertTrue(asked.get(asked.size() - 1).contains("creditCode=123"));
    }

    @Test
    public void aCompleteFormSubmitsAndTheStatusBecomesProcessing() throws Exception {
        replies.put("submitCompanyAuth.do", "{'errorCode':'0','resultObject':'企业认证已提交'}");
        open();
        // An empty legal-person name is refused locally before any request. Restoring it lets the
        // form post with the saved ids.
        fragment.etLegalPeopleName.setText("");
        tap(R.id.tv_post);
        assertEquals("请填写完整的企业信息", ShadowToast.getTextOfLatestToast());
        fragment.etLegalPeopleName.setText("张三");
        tap(R.id.tv_post);
        TestServer.waitFor(() -> "企业认证已提交".equals(ShadowToast.getTextOfLatestToast()));
        String submit = asked.get(asked.size() - 1);
        assertTrue(submit, submit.contains("idFrontId=f1") && submit.contains("licenseId=l1") && submit.contains("companyType=1"));
        // A successful submit marks the auth state as processing in the encrypted store.
        assertTrue(new DataManager(activity).isAuthProcessing());
    }

    @Test
    public void backKeepsTheTypedFields() throws Exception {
        open();
        fragment.etCompanyName.setText("新公司");
        // The back tap must keep the typed fields, so the reopened screen, which fetches saved
        // info again, still shows the typed name.
        tap(R.id.iv_back);
        assertTrue(activity.isFinishing());
        open();
        assertEquals("新公司", fragment.etCompanyName.getText().toString());
    }
}
