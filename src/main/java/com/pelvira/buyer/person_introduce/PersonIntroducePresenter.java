/*
 * Builds the submit request from the two texts plus the decrypted tokenId and posts it; results
 * come back to the view through ApiObserver callbacks. detach clears the view and unsubscribes.
 * Every callback checks the view for null, because a response can arrive after detach.
 */
package com.pelvira.buyer.person_introduce;

import com.pelvira.buyer.R;
import com.pelvira.buyer.common.DataManager;
import com.pelvira.buyer.interface_api.ApiObserver;
import com.pelvira.buyer.interface_api.ApiServiceGenerator;
import com.pelvira.buyer.interface_api.UpdateEnterIntroduceService;
import com.pelvira.buyer.util.RxUtil;
import com.pelvira.buyer.util.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;

/**
 * Posts the seller and buyer introductions for the logged-in user and keeps unsent texts as a
 * draft.
 */
public class PersonIntroducePresenter implements PersonIntroduceContract.Presenter {
    /**
     * Public because PersonIntroduceFragment reads the drafts back under these keys.
     */
    public static final String DRAFT_SELLER = "draft_seller_introduce";
    public static final String DRAFT_BUYER = "draft_buyer_introduce";

    PersonIntroduceContract.View view;
    private Subscription subscription;

    public PersonIntroducePresenter(PersonIntroduceContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    /** Nothing to load: the view shows the draft itself. */
    @Override
    public void start() {
    }

    @Override
    public void detach() {
        view = null;
        RxUtil.unsubscribe(subscription);
    }

    @Override
    public void submitIntroduction(String sellerIntro, String buyerIntro) {
        // The emptiness check asks the view, not the passed strings; nothing is sent when both
        // fields are empty.
        if (!view.isInputValid()) {
            view.showErrorRes(R.string.introduce_empty);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The tokenId that LoginActivity stored encrypted, decrypted again here.
        params.put("tokenId", new DataManager(view.getViewContext()).getDecryptedString("tokenId"));
        params.put("sellerIntroduce", sellerIntro);
        params.put("buyerIntroduce", buyerIntro);
        // The subscription is kept so that detach can end it.
        subscription = ApiObserver.subscribe(ApiServiceGenerator.createService(UpdateEnterIntroduceService.class)
                .updateEnterIntroduce(params), new ApiObserver<String>() {
            @Override
            protected void onSuccess(String result) {
                if (view != null) {
                    view.showSuccess(result);
                }
            }

            @Override
            protected void onFailure(String message) {
                if (view != null) {
                    view.showError(message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any transport error shows the generic network message. Refusals from the server
                // arrive through onFailure with their own message.
                if (view != null) {
                    view.showErrorRes(R.string.toast_network_fail);
                }
            }
        });
    }

    @Override
    public void saveIntroduction(String sellerIntro, String buyerIntro) {
        SharePrefUtil.putString2(view.getViewContext(), DRAFT_SELLER, sellerIntro);
        SharePrefUtil.putString2(view.getViewContext(), DRAFT_BUYER, buyerIntro);
    }
}
