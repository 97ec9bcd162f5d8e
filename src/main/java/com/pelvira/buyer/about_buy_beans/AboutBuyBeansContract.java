/*
 * Pairs the about screen's view and presenter: the presenter only starts an update check, and the
 * view shows the outcome or the update log.
 */
package com.pelvira.buyer.about_buy_beans;

import com.pelvira.buyer.BasePresenter;
import com.pelvira.buyer.BaseView;

public interface AboutBuyBeansContract {

    public interface Presenter extends BasePresenter {
        void checkForUpdate();
    }

    public interface View extends BaseView<Presenter> {
        void showUpdateState(boolean needUpdate);

        /**
         * Reports whether a version check is already in progress on the view side.
         */
        boolean isCheckingVersion();

        void showUpdateLog(String updateLog);
    }
}
