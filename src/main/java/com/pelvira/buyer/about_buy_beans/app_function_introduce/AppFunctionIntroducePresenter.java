package com.pelvira.buyer.about_buy_beans.app_function_introduce;

public class AppFunctionIntroducePresenter implements AppFunctionIntroduceContract.Presenter {
    AppFunctionIntroduceContract.View view;

    /**
     * Registers itself with the view at once, so the view has its presenter as soon as
     * construction ends.
     */
    public AppFunctionIntroducePresenter(AppFunctionIntroduceContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.showWebPage();
    }

    /**
     * After this, start and loadEmptyView must not be called, since view is null.
     */
    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public void loadEmptyView() {
        view.showEmptyView();
    }
}
