package com.pelvira.buyer.about_buy_beans;

import com.pelvira.buyer.BaseView;

public interface AboutBuyBeansContract$View extends BaseView<AboutBuyBeansContract$Presenter> {
    void showUpdateState(boolean needUpdate);

    boolean isCheckingVersion();

    void showUpdateLog(String updateLog);
}
