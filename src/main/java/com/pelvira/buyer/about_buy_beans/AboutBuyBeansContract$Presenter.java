package com.pelvira.buyer.about_buy_beans;

import com.pelvira.buyer.BasePresenter;

public interface AboutBuyBeansContract$Presenter extends BasePresenter {
    void checkForUpdate();
}
