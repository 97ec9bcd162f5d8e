package com.pelvira.buyer.person_authenticate.child_accountId;

import com.pelvira.buyer.BasePresenter;

public interface ChildAccountContract$Presenter extends BasePresenter {

    }
