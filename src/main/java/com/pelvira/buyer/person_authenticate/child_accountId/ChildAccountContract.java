package com.pelvira.buyer.person_authenticate.child_accountId;

public interface ChildAccountContract {

}
