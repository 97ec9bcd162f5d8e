/*
 * Lifecycle contract that every screen's presenter implements.
 */
package com.pelvira.buyer;

/**
 * A screen's presenter: start() when its view shows, detach() when the view is destroyed.
 */
public interface BasePresenter {
    void start();

    void detach();
}
