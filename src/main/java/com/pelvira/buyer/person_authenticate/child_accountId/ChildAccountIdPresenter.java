/*
 * Reads the stored user profile and turns its type into relation and permission text, which it
 * passes with the company name to the child-account view.
 */
package com.pelvira.buyer.person_authenticate.child_accountId;

import com.pelvira.buyer.bean.UserInfo;
import com.pelvira.buyer.CommonApplication;
import com.pelvira.buyer.util.SharePrefUtil;

public class ChildAccountIdPresenter implements ChildAccountContract.Presenter {
    ChildAccountContract.View view;
    protected UserInfo userInfo;

    public ChildAccountIdPresenter(ChildAccountContract.View view) {
        this.view = view;
        // Registering here means the view holds this presenter as soon as the presenter is
        // constructed.
        view.setPresenter(this);
    }


    @Override
    public void start() {
        // start() expects a UserInfo to have been saved under the "user_info" key before it runs.
        userInfo = (UserInfo) SharePrefUtil.getObject(CommonApplication.getInstance(), "user_info");
        String type = userInfo.getType();
        String relationName = "";
        String buyerPower = "";
        String sellerPower = "";

        String company = userInfo.getEnterName();

        // The type is matched case-insensitively against three values. Any other type keeps the
        // initial strings, and the transaction branch leaves sellerPower at its initial value.
        if ("finance".equalsIgnoreCase(type)) {
            relationName = "";
            buyerPower = "";
            sellerPower = "";
        } else if ("business".equalsIgnoreCase(type)) {
            relationName = "";
            buyerPower = "";
            sellerPower = "";

        } else if ("transaction".equalsIgnoreCase(type)) {
            relationName = "";
            buyerPower = "";
        }
        view.showRelationInfo(relationName, company, buyerPower, sellerPower);
    }

    @Override
    public void detach() {
        view = null;
    }
}
