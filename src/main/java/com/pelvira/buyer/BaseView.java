/*
 * Generic view contract, typed by the presenter it receives.
 */
package com.pelvira.buyer;

/**
 * A screen's view, handed its presenter by the presenter itself.
 */
public interface BaseView<T> {
    void setPresenter(T presenter);

    void showError(String error);
}
