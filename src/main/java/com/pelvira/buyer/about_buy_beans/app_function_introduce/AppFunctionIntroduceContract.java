/*
 * Pairs a view and a presenter for the introduction screen: the view can show a web page or an
 * empty state, and the presenter chooses which.
 */
package com.pelvira.buyer.about_buy_beans.app_function_introduce;

import com.pelvira.buyer.BasePresenter;
import com.pelvira.buyer.BaseView;

public interface AppFunctionIntroduceContract {
    interface View extends BaseView<Presenter> {
        void showWebPage();
        void showEmptyView();
        boolean isContentEmpty();
    }

    interface Presenter extends BasePresenter {
        void loadEmptyView();
    }
}
