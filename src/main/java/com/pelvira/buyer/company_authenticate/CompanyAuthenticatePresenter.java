/*
 * Presenter for the company authentication screen, talking to the server with the stored
 * "tokenId". It loads what the server holds and lays the phone's cached edits over it. Each photo
 * is uploaded separately and its server id is kept in uploadIds. On submit, every photo id is sent
 * as "<mediaId>Id" next to the text fields. The view is cleared by detach(), and callbacks that
 * can arrive afterwards check for null first. A successful submit marks the authentication as
 * "PROCESS" and empties the cache.
 */
package com.pelvira.buyer.company_authenticate;

import com.pelvira.buyer.bean.LocalPhotoFilePathAndUploadId;
import com.pelvira.buyer.common.DataManager;
import com.pelvira.buyer.interface_api.ApiObserver;
import com.pelvira.buyer.interface_api.ApiServiceGenerator;
import com.pelvira.buyer.okhttp.ProgressRequestBody;
import com.pelvira.buyer.okhttp.ProgressRequestListener;
import com.pelvira.buyer.util.PhotoUtil;
import com.pelvira.buyer.util.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;


/**
 * Company authentication against the app's server with the stored token; the typed fields are
 * cached on the phone and shown over what the server holds.
 */
public class CompanyAuthenticatePresenter implements CompanyAuthenticateContract.Presenter {
    public static final String CACHE_KEY = "company_auth_cache";
    /**
     * Type "1" sends the code as "creditCode", and any other type sends it as "organizationCode".
     */
    static final String TYPE_CREDIT_CODE = "1";

    /**
     * The view is set by the constructor and set to null by detach(). Callbacks that can arrive
     * after that check for null before using it.
     */
    CompanyAuthenticateContract.View view;
    /**
     * Maps a photo id to the upload id the server returned. A new upload for the same slot removes
     * the old entry first.
     */
    private final Map<String, String> uploadIds = new HashMap<>();
    private final CompanyAuthenticateService service = ApiServiceGenerator.createService(CompanyAuthenticateService.class);

    public CompanyAuthenticatePresenter(CompanyAuthenticateContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    private String token() {
        // The token is read and decrypted again on every call, so a token stored later is picked
        // up by the next request.
        return new DataManager(view.getActivityContext()).getDecryptedString("tokenId");
    }

    /** Shows a failure as an error message, once the view is still there. */
    private abstract class Answer<T> extends ApiObserver<T> {
        @Override
        protected void onFailure(String message) {
            // A failure that arrives after detach() is dropped.
            if (view != null) {
                view.hideProgress();
                view.showErrorMessage(message);
            }
        }
    }

    @Override
    public void start() {
        loadCompanyInfo();
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void uploadPhoto(ProgressRequestListener requestListener, String filePath, final String mediaId) {
        // The old id is dropped before the new upload starts, so a replaced photo is never
        // submitted with the id of the photo it replaced.
        uploadIds.remove(mediaId);
        ApiObserver.subscribe(service.uploadPhoto(ProgressRequestBody.text(token()), ProgressRequestBody.text(mediaId),
                ProgressRequestBody.imagePart(filePath, requestListener)), new Answer<Map<String, String>>() {
            @Override
            protected void onSuccess(Map<String, String> result) {
                uploadIds.put(mediaId, result.get("uploadId"));
            }
        });
    }

    @Override
    public void submitCompanyAuthentication(String orgName, String legalPerson, String cardNo, String creditCode, String companyType) {
        // Without a photo map, only the ids already collected in uploadIds are sent.
        submitCompanyAuthenticationWithPhotos(orgName, legalPerson, cardNo, creditCode, companyType,
                new HashMap<String, LocalPhotoFilePathAndUploadId>());
    }

    @Override
    public void submitCompanyAuthenticationWithPhotos(String orgName, String legalPerson, String cardNo, String creditCode,
                                                      String companyType, Map<String, LocalPhotoFilePathAndUploadId> map) {
        // While a submit is in flight, further calls return at once and send nothing.
        if (view.isSubmitting()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", token());
        params.put("companyName", orgName);
        params.put("legalPerson", legalPerson);
        params.put("cardNo", cardNo);
        params.put("companyType", companyType);
        params.put(TYPE_CREDIT_CODE.equals(companyType) ? "creditCode" : "organizationCode", creditCode);
        // The photo ids start from every finished upload. A map entry then uses its own upload id
        // if it has one, or otherwise the one in uploadIds. If an entry has neither, the submit
        // stops with an error and nothing is sent.
        Map<String, String> photos = new HashMap<>(uploadIds);
        for (Map.Entry<String, LocalPhotoFilePathAndUploadId> photo : map.entrySet()) {
            String uploadId = photo.getValue().getUploadId() != null ? photo.getValue().getUploadId() : uploadIds.get(photo.getKey());
            if (uploadId == null) {
                view.showErrorMessage("照片尚未上传完成");
                return;
            }
            photos.put(photo.getKey(), uploadId);
        }
        for (Map.Entry<String, String> photo : photos.entrySet()) {
            // Each photo id gets an "Id" suffix as its parameter name. For example, "idFront"
            // becomes "idFrontId".
            params.put(photo.getKey() + "Id", photo.getValue());
        }
        view.showProgress();
        ApiObserver.subscribe(service.submit(params), new Answer<String>() {
            @Override
            protected void onSuccess(String result) {
                // After a successful submit, "key_is_auth" is stored as "PROCESS" and the cache is
                // replaced by an empty map, so old edits are not laid over the server's data the
                // next time.
                new DataManager(view.getActivityContext()).saveEncryptedString("key_is_auth", "PROCESS");
                SharePrefUtil.putObject(view.getActivityContext(), CACHE_KEY, new HashMap<String, String>());
                view.hideProgress();
                view.showMessage(result);
            }
        });
    }

    @Override
    public void saveAuthenticationInfo(Map<String, String> map) {
        // The caller's map is copied before the token is added, so it stays unchanged.
        Map<String, String> params = new HashMap<>(map);
        params.put("tokenId", token());
        ApiObserver.subscribe(service.saveAuthenticationInfo(params), new Answer<String>() {
            @Override
            protected void onSuccess(String result) {
                view.showMessage(result);
            }
        });
    }

    /** Keeps the typed fields, with the ids of the photos uploaded so far, on the phone. */
    @Override
    public void cacheAuthenticationInfo(Map<String, String> map) {
        SharePrefUtil.putObject(view.getActivityContext(), CACHE_KEY, PhotoUtil.withUploadIds(map, uploadIds));
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<String, String> getEditedInfo() {
        Object cache = SharePrefUtil.getObject(view.getActivityContext(), CACHE_KEY);
        // A cache that is missing or is not a Map gives an empty map. A found map is returned as a
        // copy, so changes to it do not reach the stored object.
        return cache instanceof Map ? new HashMap<>((Map<String, String>) cache) : new HashMap<String, String>();
    }

    @Override
    public Map<String, String> getUploadedInfo() {
        // A copy is returned, so callers cannot change the presenter's upload ids.
        return new HashMap<>(uploadIds);
    }

    /** What the server holds, with the phone's cache over it. */
    @Override
    public void loadCompanyInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", token());
        ApiObserver.subscribe(service.loadCompanyInfo(params), new Answer<Map<String, String>>() {
            @Override
            protected void onSuccess(Map<String, String> result) {
                if (view == null) {
                    return;
                }
                // A null reply is treated as empty, so only the cached edits are shown.
                Map<String, String> info = result == null ? new HashMap<String, String>() : new HashMap<>(result);
                // Cached values replace the server's key by key. For example, a cached
                // "companyName" wins over the server's, and keys only the server has are kept.
                info.putAll(getEditedInfo());
                // The merged map is also passed whole, so the view can restore photos from the
                // same keys.
                view.showCompanyInfo(info.get("companyName"), info.get("companyType"), info.get("legalPerson"),
                        info.get("cardNo"), info.get("creditCode"), info.get("organizationCode"), info);
            }
        });
    }
}
