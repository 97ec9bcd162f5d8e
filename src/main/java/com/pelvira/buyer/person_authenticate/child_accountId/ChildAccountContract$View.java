package com.pelvira.buyer.person_authenticate.child_accountId;

import com.pelvira.buyer.BaseView;

public interface ChildAccountContract$View extends BaseView<ChildAccountContract$Presenter> {

        void showRelationInfo(String relationName,
                              String buyerName,
                              String buyerPower,
                              String sellerPower
        );

        boolean hasAccountAccess();
    }
