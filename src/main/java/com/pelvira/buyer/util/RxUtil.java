/*
 * All screens share one static composite: addSubscription puts a subscription in it, and
 * unsubscribe takes it out again.
 */
package com.pelvira.buyer.util;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the running subscriptions so a screen can drop its own when it goes away.
 */
public class RxUtil {
    private static final CompositeSubscription subscriptions = new CompositeSubscription();

    public static void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Removing it from the composite also unsubscribes it.
     */
    public static void unsubscribe(Subscription subscription) {
        // A null subscription is skipped, so a screen may call this before it has subscribed.
        if (subscription != null) {
            subscriptions.remove(subscription);
        }
    }
}
