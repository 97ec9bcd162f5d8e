/*
 * Defines the presenter and view roles of the personal-authentication screen. The view shows
 * loading, errors, toasts, a confirmation dialog and saved authentication info, and reports
 * whether the front image is ready; the presenter saves final info and drafts, uploads photos
 * while reporting progress through a listener, checks a name against an ID number, submits the
 * authentication with its photo map and loads the current status. Both sides speak in string maps,
 * with photos keyed by type.
 */
package com.pelvira.buyer.person_authenticate;

import android.content.Context;

import com.pelvira.buyer.BasePresenter;
import com.pelvira.buyer.BaseView;
import com.pelvira.buyer.bean.LocalPhotoFilePathAndUploadId;
import com.pelvira.buyer.okhttp.ProgressRequestListener;

import java.util.Map;

public interface PersonAuthenticateContract {

    interface Presenter extends BasePresenter {

        /**
         * 保存个人认证信息
         */
        void saveAuthInfo(Map<String, String> params);

        /**
         * 保存个人认证信息草稿
         */
        void saveDraft(Map<String, String> params);

        /**
         * 提交个人认证信息
         */
        void submitAuthentication(String legalPeopleIdCard, String identifyStatus, Map<String, LocalPhotoFilePathAndUploadId> photoMap);

        Map<String, String> getIdCardParams();

        Map<String, String> getAuthParams();

        /**
         * 上传图片
         *
         * @param listener 上传监听器，用来显示上传进度
         */
        void uploadImage(ProgressRequestListener listener, String type, String photoPath);

        /**
         * 校验身份信息是否正确
         *
         * @param name   姓名
         * @param idCard 身份证号
         */
        void verifyIdentity(String name, String idCard);

        /**
         * 加载认证信息
         */
        void loadAuthStatus();
    }

    interface View extends BaseView<Presenter> {
        void showLoading();

        Context getViewContext();

        void hideLoading();

        void showError(String error);

        void showToast(String text);

        /**
         * Receives the status code and message together with a photo map and a url, so the dialog
         * can be built from one call.
         */
        void showConfirmDialog(String statusCode, String statusMsg, Map<String, String> photoMap, String url);

        boolean isFrontImageReady();

        /** Shows saved state: name, idCard and, per photo type, its uploadId and its url or local path. */
        void showAuthInfo(Map<String, String> info);
    }
}
