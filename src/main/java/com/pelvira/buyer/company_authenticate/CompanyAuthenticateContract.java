package com.pelvira.buyer.company_authenticate;

/**
 * Declares nothing. The two roles are CompanyAuthenticateContract$View and
 * CompanyAuthenticateContract$Presenter.
 */
public interface CompanyAuthenticateContract {

}
