/*
 * Screen for personal authentication that reads a name, an ID number and three photos keyed front,
 * back and hand, and drives the presenter through the contract. Picking a photo first ensures
 * camera and storage permissions, then copies the image to the cache, shows it, records it in
 * photoMap and starts its upload with a progress view. Posting checks the fields and the photos,
 * then asks for identity verification, whose answer returns as a confirm dialog that saves and
 * submits. A back event saves a draft and closes the activity.
 */
package com.pelvira.buyer.person_authenticate;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvira.buyer.R;
import com.pelvira.buyer.bean.LocalPhotoFilePathAndUploadId;
import com.pelvira.buyer.http.VolleyUtil;
import com.pelvira.buyer.permission.RuntimePermission;
import com.pelvira.buyer.rx.BackEvent;
import com.pelvira.buyer.ui.base.BaseFragment;
import com.pelvira.buyer.util.PhotoUtil;
import com.pelvira.buyer.view.ClearEditText;
import com.pelvira.buyer.view.SectorProgressView;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Personal authentication: name, ID number and three photos (ID front, ID back, holding the ID),
 * each uploaded as soon as it is picked; the post checks the identity and, once confirmed, submits.
 */
public class PersonAuthenticateFragment extends BaseFragment implements PersonAuthenticateContract.View {
    /**
     * Both permissions must be held before the picker is opened.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Request codes, told apart by the activity's permission result and by onActivityResult.
     */
    static final int REQUEST_PERMISSIONS = 1;
    static final int REQUEST_PICK = 2;

    ClearEditText etLegalPeopleName;
    ClearEditText etLegalPeopleIdCard;
    ImageView ivFrontImage;
    LinearLayout llIdFront;
    ImageView ivBackgroundImage;
    LinearLayout llIdBackground;
    ImageView ivHandleFrontImage;
    LinearLayout llHandleFrontImage;
    TextView tvPost;
    SectorProgressView progressFront;
    LinearLayout llProgressFront;
    SectorProgressView progressBack;
    LinearLayout llProgressBack;
    SectorProgressView ivProgressHandleFront;
    LinearLayout llProgressHandleFront;

    /**
     * Maps each photo type to its local file and, when known, its upload id. A type is added once
     * picked or restored, and post requires all three keys.
     */
    final Map<String, LocalPhotoFilePathAndUploadId> photoMap = new HashMap<>();
    private PersonAuthenticateContract.Presenter presenter;
    private Unbinder unbinder;
    private Subscription backSubscription;
    /**
     * The slot the user tapped, kept across the permission request and the picker so the result
     * lands in the right place; it stays set after use.
     */
    private String pendingType;

    public static PersonAuthenticateFragment newInstance() {
        return new PersonAuthenticateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_authenticate, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Every back event, whatever its value, saves the current draft through the presenter
        // before finishing the activity; the subscription lives from view creation to view
        // destruction.
        backSubscription = BackEvent.toObservable().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean back) {
                presenter.saveDraft(draft());
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts only once the views exist, since its reply fills them through
        // showAuthInfo.
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbinding keeps a late back event from reading released views in
        // draft().
        backSubscription.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's view, so replies arriving after destruction are
        // ignored.
        presenter.detach();
    }

    /** The typed fields and, per photo, its local path or address and its known upload id. */
    private Map<String, String> draft() {
        Map<String, String> draft = new HashMap<>();
        draft.put("name", etLegalPeopleName.getText().toString());
        draft.put("idCard", etLegalPeopleIdCard.getText().toString());
        PhotoUtil.putPhotos(draft, photoMap);
        return draft;
    }

    /**
     * Tapping either the image or the surrounding layout of a slot picks for that slot; the post
     * button starts validation.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_front_image || id == R.id.ll_id_front) {
            pick("front");
        } else if (id == R.id.iv_background_image || id == R.id.ll_id_background) {
            pick("back");
        } else if (id == R.id.iv_handle_front_image || id == R.id.ll_handle_front_image) {
            pick("hand");
        } else if (id == R.id.tv_post) {
            post();
        }
    }

    private void pick(String type) {
        pendingType = type;
        // When the permissions are already held, the picker opens at once. Otherwise the activity
        // receives the system's answer and hands the grant on through onPermissionsGranted.
        if (RuntimePermission.hasPermissions(context, PERMISSIONS)) {
            onPermissionsGranted();
        } else {
            RuntimePermission.requestPermissions(getActivity(), REQUEST_PERMISSIONS, PERMISSIONS);
        }
    }

    /** The activity hands on the grant; the picture for the tapped slot is picked now. */
    public void onPermissionsGranted() {
        // Without a tapped slot there is nothing to fill, so no picker opens.
        if (pendingType != null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled picker and a result without a content URI.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // pendingType still names the slot tapped before the picker opened.
        String type = pendingType;
        // The picked content is copied under a fixed name per slot, for example person_front.jpg,
        // so picking again for one slot reuses that name. A null path means the copy failed.
        String path = PhotoUtil.copyToCache(context, data.getData(), "person_" + type + ".jpg");
        if (path == null) {
            showError(getString(R.string.photo_read_fail));
            return;
        }
        // The preview is decoded from the cached copy, not from the content URI.
        slot(type).setImageBitmap(BitmapFactory.decodeFile(path));
        // The upload id starts null; the presenter records the id in its own uploadIds when the
        // upload answers, and submission looks there.
        photoMap.put(type, new LocalPhotoFilePathAndUploadId(path, null));
        progressLayout(type).setVisibility(View.VISIBLE);
        // The slot's progress view builds the listener that the upload reports to.
        presenter.uploadImage(progress(type).uploadListener(progressLayout(type)), type, path);
    }

    private ImageView slot(String type) {
        // Any type other than front or back maps to the hand slot; progress and progressLayout
        // follow the same rule.
        return type.equals("front") ? ivFrontImage : type.equals("back") ? ivBackgroundImage : ivHandleFrontImage;
    }

    private SectorProgressView progress(String type) {
        return type.equals("front") ? progressFront : type.equals("back") ? progressBack : ivProgressHandleFront;
    }

    private LinearLayout progressLayout(String type) {
        return type.equals("front") ? llProgressFront : type.equals("back") ? llProgressBack : llProgressHandleFront;
    }

    private void post() {
        if (TextUtils.isEmpty(etLegalPeopleName.getText())) {
            showToast(getString(R.string.input_name));
        } else if (TextUtils.isEmpty(etLegalPeopleIdCard.getText())) {
            showToast(getString(R.string.input_id_card));
        } else if (photoMap.size() < PersonAuthenticatePresenter.PHOTO_TYPES.length) {
            showToast(getString(R.string.upload_photos));
        } else {
            presenter.verifyIdentity(etLegalPeopleName.getText().toString(), etLegalPeopleIdCard.getText().toString());
        }
    }

    @Override
    public void setPresenter(PersonAuthenticateContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        VolleyUtil.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public Context getViewContext() {
        return context;
    }

    @Override
    public void hideLoading() {
        VolleyUtil.getInstance().dismissProgressDialog();
    }

    @Override
    public void showError(String error) {
        // Any error hides all three progress overlays, including those of uploads still running.
        for (String type : PersonAuthenticatePresenter.PHOTO_TYPES) {
            progressLayout(type).setVisibility(View.GONE);
        }
        showToast(error);
    }

    @Override
    public void showConfirmDialog(final String statusCode, String statusMsg, Map<String, String> photoMap, String url) {
        // Shows the server's message. Cancel only closes the dialog, while confirm saves the typed
        // fields and then submits with the returned status code and the fragment's own photoMap.
        new AlertDialog.Builder(context).setMessage(statusMsg)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm_submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> info = new HashMap<>();
                        info.put("name", etLegalPeopleName.getText().toString());
                        info.put("idCard", etLegalPeopleIdCard.getText().toString());
                        // Saving and submitting are separate calls started back to back, so their
                        // replies may arrive in either order.
                        presenter.saveAuthInfo(info);
                        presenter.submitAuthentication(etLegalPeopleIdCard.getText().toString(), statusCode,
                                PersonAuthenticateFragment.this.photoMap);
                    }
                }).show();
    }

    @Override
    public boolean isFrontImageReady() {
        // Only the front photo's presence is checked here; the presenter later checks every upload
        // id.
        return photoMap.containsKey("front");
    }

    @Override
    public void showAuthInfo(Map<String, String> info) {
        // Only keys present in info overwrite the fields, so a partial map leaves the others as
        // typed.
        if (info.containsKey("name")) {
            etLegalPeopleName.setText(info.get("name"));
        }
        if (info.containsKey("idCard")) {
            etLegalPeopleIdCard.setText(info.get("idCard"));
        }
        for (String type : PersonAuthenticatePresenter.PHOTO_TYPES) {
            // A null result leaves that slot's entry in photoMap as it was.
            LocalPhotoFilePathAndUploadId photo = PhotoUtil.showSaved(context, slot(type), info, type);
            if (photo != null) {
                photoMap.put(type, photo);
            }
        }
    }
}
