/*
 * The banner's adapter calls createHolder once for each page it instantiates.
 */
package com.pelvira.buyer.view.banner;

/**
 * Makes the holder of one banner page; T is a ConvenientBanner.Holder.
 */
public interface CBViewHolderCreator<T> {
    T createHolder();
}
