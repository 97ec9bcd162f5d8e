package com.pelvira.buyer.person_introduce;

import com.pelvira.buyer.BasePresenter;

public interface PersonIntroduceContract$Presenter extends BasePresenter {
        void submitIntroduction(String sellerIntro,String buyerIntro);
        void saveIntroduction(String sellerIntro,String buyerIntro);
    }
