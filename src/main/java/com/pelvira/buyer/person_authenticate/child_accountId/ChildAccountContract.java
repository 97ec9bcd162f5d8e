/*
 * Defines the contract between the child-account screen's presenter and view: the presenter adds
 * nothing to BasePresenter, and the view shows relation details and reports account access.
 */
package com.pelvira.buyer.person_authenticate.child_accountId;

import com.pelvira.buyer.BasePresenter;
import com.pelvira.buyer.BaseView;

public interface ChildAccountContract {

    public interface Presenter extends BasePresenter {

    }

    public interface View extends BaseView<Presenter> {

        void showRelationInfo(String relationName,
                              String buyerName,
                              String buyerPower,
                              String sellerPower
        );

        boolean hasAccountAccess();
    }
}
