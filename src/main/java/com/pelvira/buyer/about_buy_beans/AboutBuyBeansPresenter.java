/*
 * Asks the server whether a newer app version exists and hands the answer to the about view.
 * checkForUpdate turns the stored base parameters into JSON, encrypts it, and sends it through
 * InitService on an IO thread. The response is delivered on the main thread to InitObserver, which
 * reaches the view through the presenter's view field. detach nulls that field and unsubscribes
 * the pending request so the observer stops receiving results.
 */
package com.pelvira.buyer.about_buy_beans;

import com.pelvira.buyer.bean.InitModel;
import com.pelvira.buyer.interface_api.ApiServiceGenerator;
import com.pelvira.buyer.interface_api.BaseApiModel;
import com.pelvira.buyer.interface_api.InitService;
import com.pelvira.buyer.util.DesUtil;
import com.pelvira.buyer.util.RxUtil;
import com.pelvira.buyer.CommonApplication;
import com.pelvira.buyer.util.SharePrefUtil;
import com.google.gson.Gson;

import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutBuyBeansPresenter implements AboutBuyBeansContract.Presenter {
    /**
     * Holds the latest request. A second checkForUpdate call replaces it, and detach then
     * unsubscribes only the newest one.
     */
    protected  Subscription subscription;
    AboutBuyBeansContract.View view;
    public AboutBuyBeansPresenter(AboutBuyBeansContract.View view){
        this.view = view;
        // Registering with the view here means the view has its presenter as soon as this
        // constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {
        view = null;
        RxUtil.unsubscribe(subscription);
    }

    @Override
    public void checkForUpdate() {
        //baseParameters
        Map<String,String> map = (Map) SharePrefUtil.getObject(CommonApplication.getInstance(), "baseParameters");
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The encrypted JSON string is the only argument sent to init.
        String requestDate = DesUtil.encrypt(json, "KEY_HERE");
        // Network work runs on the IO scheduler and callbacks on the Android main thread, so the
        // observer can update views directly.
        subscription = ApiServiceGenerator.createService(InitService.class)
                .init(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InitObserver(this));
        RxUtil.addSubscription(subscription);

    }

    static class InitObserver implements Observer {
        public void onCompleted() {
        }

        public void onError(Throwable e) {
            // Network and parsing failures reach the view as the throwable's message.
            this.presenter.view.showError(e.getMessage());
        }

        public void onNext(Object o) {
            this.handleInitResponse((BaseApiModel) o);
        }

        public void handleInitResponse(BaseApiModel<InitModel> response) {
            // The error code is a numeric string. "0" means success; any other number, such as
            // "12", is shown as the error text.
            if(Integer.parseInt(response.getErrorCode()) == 0) {
                InitModel initModel = response.getResultObject();
                // parseBoolean is true only for "true" in any letter case, so null or other text
                // counts as no update.
                Boolean needUpdate = Boolean.parseBoolean(initModel.getNeedUpdate());
                if(needUpdate) {
                    // When an update exists, the log is shown in place of a showUpdateState call.
                    this.presenter.view.showUpdateLog(initModel.getUpdateLog());
                } else {
                    this.presenter.view.showUpdateState(false);
                }
            } else {
                this.presenter.view.showError(response.getErrorCode());
            }

        }

        final AboutBuyBeansPresenter presenter;

        InitObserver(AboutBuyBeansPresenter presenter) {
            this.presenter = presenter;
        }
    }
}
