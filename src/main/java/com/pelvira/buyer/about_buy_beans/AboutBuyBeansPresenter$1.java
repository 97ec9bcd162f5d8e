package com.pelvira.buyer.about_buy_beans;

import com.pelvira.buyer.bean.InitModel;
import com.pelvira.buyer.interface_api.BaseApiModel;

import rx.Observer;

class AboutBuyBeansPresenter$1 implements Observer {
    public void onCompleted() {
    }

    public void onError(Throwable e) {
        this.presenter.view.showError(e.getMessage());
    }

    public void onNext(Object o) {
        this.handleInitResponse((BaseApiModel) o);
    }

    public void handleInitResponse(BaseApiModel<InitModel> response) {
        if(Integer.parseInt(response.getErrorCode()) == 0) {
            InitModel initModel = response.getResultObject();
            Boolean needUpdate = Boolean.parseBoolean(initModel.getNeedUpdate());
            if(needUpdate) {
                this.presenter.view.showUpdateLog(initModel.getUpdateLog());
            } else {
                this.presenter.view.showUpdateState(false);
            }
        } else {
            this.presenter.view.showError(response.getErrorCode());
        }

    }

    final AboutBuyBeansPresenter presenter;

    AboutBuyBeansPresenter$1(AboutBuyBeansPresenter presenter) {
        this.presenter = presenter;
    }
}
