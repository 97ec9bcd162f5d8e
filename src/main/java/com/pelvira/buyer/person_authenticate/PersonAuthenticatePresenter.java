/*
 * Carries out personal authentication for the fragment over PersonAuthenticateService, adding the
 * stored, decrypted tokenId to every call. Uploads record each photo's returned uploadId by type.
 * verifyIdentity has the server check the name and ID number and passes its status to the view's
 * confirm dialog, and submitAuthentication then sends that status with one upload id per photo. A
 * draft lives in shared preferences and is laid over the server's data at start, and every reply
 * goes through call, which drops replies after detach.
 */
package com.pelvira.buyer.person_authenticate;

import com.pelvira.buyer.bean.LocalPhotoFilePathAndUploadId;
import com.pelvira.buyer.common.DataManager;
import com.pelvira.buyer.interface_api.ApiObserver;
import com.pelvira.buyer.interface_api.ApiServiceGenerator;
import com.pelvira.buyer.interface_api.BaseApiModel;
import com.pelvira.buyer.okhttp.ProgressRequestBody;
import com.pelvira.buyer.okhttp.ProgressRequestListener;
import com.pelvira.buyer.util.PhotoUtil;
import com.pelvira.buyer.util.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Personal authentication against the app's server with the stored token: photo uploads, the
 * identity check, saving, submitting and reading back; a draft stays on the phone.
 */
public class PersonAuthenticatePresenter implements PersonAuthenticateContract.Presenter {
    public static final String DRAFT_KEY = "person_auth_draft";
    /**
     * Fixes the order and names of the photos; submission sends them as frontId, backId and
     * handId.
     */
    static final String[] PHOTO_TYPES = {"front", "back", "hand"};

    PersonAuthenticateContract.View view;
    /**
     * Upload ids returned in this session, by photo type. An entry is dropped when that type is
     * uploaded again and set again when the reply comes.
     */
    private final Map<String, String> uploadIds = new HashMap<>();
    /**
     * The last identity-check parameters; the getter hands out a copy, as it does for authParams.
     */
    private final Map<String, String> idCardParams = new HashMap<>();
    private final Map<String, String> authParams = new HashMap<>();
    private final PersonAuthenticateService service = ApiServiceGenerator.createService(PersonAuthenticateService.class);

    public PersonAuthenticatePresenter(PersonAuthenticateContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    private String token() {
        // The token is read and decrypted anew on every call.
        return new DataManager(view.getViewContext()).getDecryptedString("tokenId");
    }

    /** Runs the call and hands a 0 reply's result to the success action, any failure to showError. */
    private <T> void call(Observable<BaseApiModel<T>> observable, final Success<T> success) {
        ApiObserver.subscribe(observable, new ApiObserver<T>() {
            @Override
            protected void onSuccess(T result) {
                // A reply after detach finds view null and is dropped entirely, loading dialog
                // included, so no callback touches a destroyed fragment.
                if (view != null) {
                    view.hideLoading();
                    success.on(result);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.hideLoading();
                    view.showError(message);
                }
            }
        });
    }

    private interface Success<T> {
        void on(T result);
    }

    @Override
    public void start() {
        loadAuthStatus();
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void saveAuthInfo(Map<String, String> params) {
        // params is copied so that adding tokenId does not change the caller's map.
        Map<String, String> fields = new HashMap<>(params);
        fields.put("tokenId", token());
        call(service.saveAuthInfo(fields), new Success<String>() {
            @Override
            public void on(String result) {
                view.showToast(result);
            }
        });
    }

    @Override
    public void saveDraft(Map<String, String> params) {
        // PhotoUtil.withUploadIds merges this session's upload ids into the draft before it is
        // written under DRAFT_KEY.
        SharePrefUtil.putObject(view.getViewContext(), DRAFT_KEY, PhotoUtil.withUploadIds(params, uploadIds));
    }

    @Override
    public void submitAuthentication(String legalPeopleIdCard, String identifyStatus,
                                     Map<String, LocalPhotoFilePathAndUploadId> photoMap) {
        if (!view.isFrontImageReady()) {
            view.showError("请先上传身份证正面照片");
            return;
        }
        authParams.clear();
        authParams.put("tokenId", token());
        authParams.put("idCard", legalPeopleIdCard);
        authParams.put("identifyStatus", identifyStatus);
        for (String type : PHOTO_TYPES) {
            LocalPhotoFilePathAndUploadId photo = photoMap.get(type);
            // An id stored on the photo itself wins; otherwise this session's upload reply
            // supplies it. For example, a restored front photo carrying id 12 sends frontId=12
            // even if uploadIds has none, while a freshly picked photo waits for its upload reply.
            String uploadId = photo == null ? null : photo.getUploadId() != null ? photo.getUploadId() : uploadIds.get(type);
            // Stops at the first photo without an id, leaving authParams partly filled, and
            // nothing is sent.
            if (uploadId == null) {
                view.showError("照片尚未上传完成");
                return;
            }
            authParams.put(type + "Id", uploadId);
        }
        view.showLoading();
        // The request gets its own copy of authParams.
        call(service.submitAuthentication(getAuthParams()), new Success<String>() {
            @Override
            public void on(String result) {
                // On success, the stored auth state becomes PROCESS and the draft is replaced by
                // an empty map, so the next start shows only the server's data.
                new DataManager(view.getViewContext()).saveEncryptedString("key_is_auth", "PROCESS");
                SharePrefUtil.putObject(view.getViewContext(), DRAFT_KEY, new HashMap<String, String>());
                view.showToast(result);
            }
        });
    }

    @Override
    public Map<String, String> getIdCardParams() {
        return new HashMap<>(idCardParams);
    }

    @Override
    public Map<String, String> getAuthParams() {
        return new HashMap<>(authParams);
    }

    @Override
    public void uploadImage(ProgressRequestListener listener, final String type, String photoPath) {
        // Removing the old id first means a submit during this upload fails the id check instead
        // of sending the previous picture's id.
        uploadIds.remove(type);
        call(service.uploadImage(ProgressRequestBody.text(token()), ProgressRequestBody.text(type),
                ProgressRequestBody.imagePart(photoPath, listener)), new Success<Map<String, String>>() {
            @Override
            public void on(Map<String, String> result) {
                // Stores whatever uploadId the reply carries; a reply without one leaves a null
                // entry, which submission treats as not uploaded.
                uploadIds.put(type, result.get("uploadId"));
            }
        });
    }

    @Override
    public void verifyIdentity(String name, String idCard) {
        idCardParams.clear();
        idCardParams.put("tokenId", token());
        idCardParams.put("name", name);
        idCardParams.put("idCard", idCard);
        view.showLoading();
        call(service.verifyIdentity(getIdCardParams()), new Success<Map<String, String>>() {
            @Override
            public void on(Map<String, String> result) {
                // The view receives the reply's status, message and url, together with a copy of
                // the current upload ids.
                view.showConfirmDialog(result.get("identifyStatus"), result.get("message"),
                        new HashMap<>(uploadIds), result.get("url"));
            }
        });
    }

    /** What the server holds for the user, with the phone's draft over it. */
    @Override
    @SuppressWarnings("unchecked")
    public void loadAuthStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("tokenId", token());
        // Whatever is stored under DRAFT_KEY is read before the call and laid over the reply only
        // if it is a Map.
        final Object draft = SharePrefUtil.getObject(view.getViewContext(), DRAFT_KEY);
        call(service.loadAuthStatus(params), new Success<Map<String, String>>() {
            @Override
            public void on(Map<String, String> result) {
                // A null result still shows the draft. Draft keys overwrite server keys of the
                // same name, so for example a typed name in the draft replaces the server's saved
                // one.
                Map<String, String> info = result == null ? new HashMap<String, String>() : new HashMap<>(result);
                if (draft instanceof Map) {
                    info.putAll((Map<String, String>) draft);
                }
                view.showAuthInfo(info);
            }
        });
    }
}
