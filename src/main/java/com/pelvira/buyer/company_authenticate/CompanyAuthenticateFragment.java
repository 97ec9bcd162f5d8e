/*
 * Form for company authentication. It collects the text fields, a code type (credit code "1" or
 * organization code "2") and photos kept in photoMap under ids such as "idFront". Picking a photo
 * checks permissions, opens the image picker, copies the chosen image into the cache, shows it and
 * asks the presenter to upload it with a progress view. post() checks the fields and the photos
 * the current type requires before handing everything to the presenter. A back event first caches
 * what has been typed through the presenter and then finishes the activity. The submitting flag
 * follows showProgress and hideProgress, and the presenter reads it to drop repeated submits.
 */
package com.pelvira.buyer.company_authenticate;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Company authentication: company name, legal person and ID number, the unified social credit code
 * or the organization code, and the photos that the chosen code asks for, each uploaded as soon as
 * it is picked.
 */
public class CompanyAuthenticateFragment extends BaseFragment implements CompanyAuthenticateContract.View {
    /**
     * Both permissions must be held before the picker opens. If either one is missing, pick()
     * requests both.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    static final int REQUEST_PERMISSIONS = 1;
    static final int REQUEST_PICK = 2;
    /**
     * A credit code needs three photos. The organization code list adds "orgCode" and "taxLicense"
     * and also serves as the list of all five slots in showCompanyInfo and showErrorMessage.
     */
    static final List<String> CREDIT_CODE_PHOTOS = Arrays.asList("idFront", "idBack", "license");
    static final List<String> ORGANIZATION_CODE_PHOTOS = Arrays.asList("idFront", "idBack", "license", "orgCode", "taxLicense");
    /**
     * Only the exact string "2" means organization code. Every other value, null included, is
     * treated as credit code.
     */
    static final String TYPE_ORGANIZATION_CODE = "2";

    ClearEditText etCompanyName;
    ClearEditText etLegalPeopleName;
    ClearEditText etLegalPeopleIdCard;
    ClearEditText etUniformStandardCreditCode;
    TextView tvCompanyName;
    TextView tvCompanyEnum;
    TextView tvCredit;
    ImageView ivCodeSelected1;
    ImageView ivCodeSelected2;
    LinearLayout llUnificationCode;
    LinearLayout llOrganizationCode;
    ImageView ivFrontImage;
    LinearLayout llIdFront;
    ImageView ivBackgroundImage;
    LinearLayout llIdBackground;
    ImageView ivLicense;
    LinearLayout llIndustryLicense;
    ImageView ivInstitutionalFrameworkImage;
    LinearLayout llInstitutionalFramework;
    ImageView ivTaxLicense;
    LinearLayout llTaxLicense;
    TextView tvPost;
    SectorProgressView progressFront;
    LinearLayout llProgressFront;
    SectorProgressView progressBack;
    LinearLayout llProgressBack;
    SectorProgressView progressLicense;
    LinearLayout llProgressLicense;
    SectorProgressView progressCode;
    LinearLayout llProgressCode;
    SectorProgressView progressFrontTaxLicense;
    LinearLayout llProgressTaxLicense;
    LinearLayout llViewCellThree;

    /**
     * This map is keyed by photo id. An entry is added when a photo is picked or restored from
     * saved info and is replaced by a later pick, but never removed. post() counts a slot as
     * filled once it has an entry, even if its upload has not finished.
     */
    final Map<String, LocalPhotoFilePathAndUploadId> photoMap = new HashMap<>();
    String companyType = CompanyAuthenticatePresenter.TYPE_CREDIT_CODE;
    private CompanyAuthenticateContract.Presenter presenter;
    private Unbinder unbinder;
    private Subscription backSubscription;
    /**
     * The id of the slot the picker was opened for. onActivityResult gets only the request code,
     * so this field carries the slot across the round trip, and a newer pick overwrites it.
     */
    private String pendingMediaId;
    private boolean submitting;

    public static CompanyAuthenticateFragment newInstance() {
        return new CompanyAuthenticateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_authenticate, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The current type is applied again on every view creation, so the selection marks and
        // photo rows match companyType after the view is rebuilt.
        selectCodeType(companyType);
        // On each back event, the typed fields and photo paths are cached through the presenter
        // before the activity finishes. They can then be shown again the next time.
        backSubscription = BackEvent.toObservable().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean back) {
                presenter.cacheAuthenticationInfo(typedInfo());
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing together with the view means a back event can no longer read the text
        // fields once they are unbound.
        backSubscription.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }

    /** The typed fields, the code type and each picked photo's path. */
    private Map<String, String> typedInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("companyName", etCompanyName.getText().toString());
        info.put("legalPerson", etLegalPeopleName.getText().toString());
        info.put("cardNo", etLegalPeopleIdCard.getText().toString());
        info.put("companyType", companyType);
        boolean creditCode = CompanyAuthenticatePresenter.TYPE_CREDIT_CODE.equals(companyType);
        // The code text goes under a key chosen by the type. For example, type "2" stores it as
        // "organizationCode" and type "1" as "creditCode".
        info.put(creditCode ? "creditCode" : "organizationCode", etUniformStandardCreditCode.getText().toString());
        PhotoUtil.putPhotos(info, photoMap);
        return info;
    }

    /** Marks the chosen code row and shows the code label and the photos that this code asks for. */
    void selectCodeType(String type) {
        companyType = type;
        // Example: a type of "2" sets creditCode false, marks the second row and shows
        // llViewCellThree. Any other value marks the first row.
        boolean creditCode = !TYPE_ORGANIZATION_CODE.equals(type);
        ivCodeSelected1.setSelected(creditCode);
        ivCodeSelected2.setSelected(!creditCode);
        // INVISIBLE rather than GONE keeps the space of the unselected mark in the layout.
        ivCodeSelected1.setVisibility(creditCode ? View.VISIBLE : View.INVISIBLE);
        ivCodeSelected2.setVisibility(creditCode ? View.INVISIBLE : View.VISIBLE);
        tvCredit.setText(creditCode ? R.string.credit_code : R.string.organization_code);
        etUniformStandardCreditCode.setHint(creditCode ? R.string.input_credit_code : R.string.input_organization_code);
        llViewCellThree.setVisibility(creditCode ? View.GONE : View.VISIBLE);
    }

    List<String> requiredPhotos() {
        // Example: with companyType "2" this returns all five ids, and with "1" it returns
        // idFront, idBack and license.
        return TYPE_ORGANIZATION_CODE.equals(companyType) ? ORGANIZATION_CODE_PHOTOS : CREDIT_CODE_PHOTOS;
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_unification_code) {
            selectCodeType(CompanyAuthenticatePresenter.TYPE_CREDIT_CODE);
        } else if (id == R.id.ll_organization_code) {
            selectCodeType(TYPE_ORGANIZATION_CODE);
        } else if (id == R.id.iv_front_image || id == R.id.ll_id_front) {
            pick("idFront");
        } else if (id == R.id.iv_background_image || id == R.id.ll_id_background) {
            pick("idBack");
        } else if (id == R.id.iv_license || id == R.id.ll_industry_license) {
            pick("license");
        } else if (id == R.id.iv_institutional_framework_image || id == R.id.ll_institutional_framework) {
            pick("orgCode");
        } else if (id == R.id.iv_tax_license || id == R.id.ll_tax_license) {
            pick("taxLicense");
        } else if (id == R.id.tv_post) {
            post();
        }
    }

    /** Picks a picture when the permissions are held, else asks for them; the user then taps again. */
    private void pick(String mediaId) {
        if (RuntimePermission.hasPermissions(context, PERMISSIONS)) {
            // The slot id is recorded only when the picker really opens, so a request for
            // permissions leaves the previous pending id as it was.
            pendingMediaId = mediaId;
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
        } else {
            RuntimePermission.requestPermissions(getActivity(), REQUEST_PERMISSIONS, PERMISSIONS);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, cancelled picks and replies without a content uri are
        // ignored.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String mediaId = pendingMediaId;
        // Each slot copies to its own cache file, for example "company_idFront.jpg", so picking
        // again for a slot overwrites that slot's file.
        String path = PhotoUtil.copyToCache(context, data.getData(), "company_" + mediaId + ".jpg");
        if (path == null) {
            // A null path means the copy failed. showErrorMessage also hides every progress
            // layout.
            showErrorMessage(getString(R.string.photo_read_fail));
            return;
        }
        slot(mediaId).setImageBitmap(BitmapFactory.decodeFile(path));
        // The entry starts with a null upload id. The presenter keeps the id it gets back
        // separately in its uploadIds map.
        photoMap.put(mediaId, new LocalPhotoFilePathAndUploadId(path, null));
        progressLayout(mediaId).setVisibility(View.VISIBLE);
        // The progress view builds the upload listener for its own layout, so the presenter
        // reports upload progress straight into this slot.
        presenter.uploadPhoto(progress(mediaId).uploadListener(progressLayout(mediaId)), path, mediaId);
    }

    private ImageView slot(String mediaId) {
        switch (mediaId) {
            case "idFront":
                return ivFrontImage;
            case "idBack":
                return ivBackgroundImage;
            case "license":
                return ivLicense;
            case "orgCode":
                return ivInstitutionalFrameworkImage;
            default:
                // Any id not listed above maps to the tax license slot, so "taxLicense" and any
                // unknown id land here.
                return ivTaxLicense;
        }
    }

    private SectorProgressView progress(String mediaId) {
        switch (mediaId) {
            case "idFront":
                return progressFront;
            case "idBack":
                return progressBack;
            case "license":
                return progressLicense;
            case "orgCode":
                return progressCode;
            default:
                return progressFrontTaxLicense;
        }
    }

    private LinearLayout progressLayout(String mediaId) {
        // The cast assumes each progress view sits directly inside a LinearLayout. That layout is
        // what gets shown during an upload and hidden on error.
        return (LinearLayout) progress(mediaId).getParent();
    }

    private void post() {
        // All four text fields must be non-empty. The code field counts whichever code type is
        // currently selected.
        if (TextUtils.isEmpty(etCompanyName.getText()) || TextUtils.isEmpty(etLegalPeopleName.getText())
                || TextUtils.isEmpty(etLegalPeopleIdCard.getText()) || TextUtils.isEmpty(etUniformStandardCreditCode.getText())) {
            showMessage(getString(R.string.fill_all_fields));
            return;
        }
        Map<String, LocalPhotoFilePathAndUploadId> photos = new HashMap<>();
        // Only the photos the current type requires are checked and passed on. The first missing
        // one stops the submit with the upload_photos message.
        for (String mediaId : requiredPhotos()) {
            if (!photoMap.containsKey(mediaId)) {
                showMessage(getString(R.string.upload_photos));
                return;
            }
            photos.put(mediaId, photoMap.get(mediaId));
        }
        // The presenter checks again for a submit already in flight and for upload ids that are
        // still missing, so passing these checks does not guarantee a request is sent.
        presenter.submitCompanyAuthenticationWithPhotos(etCompanyName.getText().toString(),
                etLegalPeopleName.getText().toString(), etLegalPeopleIdCard.getText().toString(),
                etUniformStandardCreditCode.getText().toString(), companyType, photos);
    }

    @Override
    public void setPresenter(CompanyAuthenticateContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String error) {
        showErrorMessage(error);
    }

    @Override
    public Context getActivityContext() {
        return context;
    }

    @Override
    public void showCompanyInfo(String companyName, String tyName, String legalPeopleName, String legalPeopleIdCard,
                                String registerCode, String organizationCode, Map<String, String> map) {
        // Only a saved type of exactly "2" selects the organization code, and everything else
        // selects the credit code.
        selectCodeType(TYPE_ORGANIZATION_CODE.equals(tyName) ? TYPE_ORGANIZATION_CODE : CompanyAuthenticatePresenter.TYPE_CREDIT_CODE);
        etCompanyName.setText(companyName);
        etLegalPeopleName.setText(legalPeopleName);
        etLegalPeopleIdCard.setText(legalPeopleIdCard);
        // selectCodeType has just set companyType, so the code field shows the saved code that
        // matches the chosen type.
        etUniformStandardCreditCode.setText(TYPE_ORGANIZATION_CODE.equals(companyType) ? organizationCode : registerCode);
        // All five slots are tried whatever the type. Each photo that PhotoUtil.showSaved returns
        // goes into photoMap, so restored photos count as present in post().
        for (String mediaId : ORGANIZATION_CODE_PHOTOS) {
            LocalPhotoFilePathAndUploadId photo = PhotoUtil.showSaved(context, slot(mediaId), map, mediaId);
            if (photo != null) {
                photoMap.put(mediaId, photo);
            }
        }
    }

    @Override
    public void showProgress() {
        // submitting stays true from here until hideProgress, and the presenter's isSubmitting
        // check drops new submits in the meantime.
        submitting = true;
        VolleyUtil.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public boolean isSubmitting() {
        return submitting;
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // Every progress layout is hidden, not just the one for the failed upload, because the
        // message does not say which slot failed.
        for (String mediaId : ORGANIZATION_CODE_PHOTOS) {
            progressLayout(mediaId).setVisibility(View.GONE);
        }
        showToast(errorMessage);
    }

    @Override
    public void hideProgress() {
        submitting = false;
        VolleyUtil.getInstance().dismissProgressDialog();
    }
}
