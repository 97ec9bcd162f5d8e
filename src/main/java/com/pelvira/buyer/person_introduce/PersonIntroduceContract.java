/*
 * Defines how the personal-introduction presenter and view talk. The presenter submits or saves
 * seller and buyer introduction text, and the view checks input, shows character counts, results
 * and errors, and supplies a Context.
 */
package com.pelvira.buyer.person_introduce;

import android.content.Context;

import com.pelvira.buyer.BasePresenter;
import com.pelvira.buyer.BaseView;

public interface PersonIntroduceContract {

    public interface Presenter extends BasePresenter {
        void submitIntroduction(String sellerIntro,String buyerIntro);
        void saveIntroduction(String sellerIntro,String buyerIntro);
    }

    public interface View extends BaseView<Presenter> {
        @Override
        void showError(String error);
        void showSuccess(String message);
        void showErrorRes(int resId);
        boolean isInputValid();
        void updateCharCount(int count,int total);
        Context getViewContext();
        void showToast(String str);
    }
}
