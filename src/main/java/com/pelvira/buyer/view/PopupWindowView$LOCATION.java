package com.pelvira.buyer.view;

/**
 * Where a PopupWindowView shows.
 */
public enum PopupWindowView$LOCATION {
    /** Under its anchor view. */
    LOCATION_DROP_DOWN
}
