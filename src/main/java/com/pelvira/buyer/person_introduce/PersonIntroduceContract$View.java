package com.pelvira.buyer.person_introduce;

import android.content.Context;

import com.pelvira.buyer.BaseView;

public interface PersonIntroduceContract$View extends BaseView<PersonIntroduceContract$Presenter> {
        @Override
        void showError(String error);
        void showSuccess(String message);
        void showErrorRes(int resId);
        boolean isInputValid();
        void updateCharCount(int count,int total);
        Context getViewContext();
        void showToast(String str);
    }
