/*
 * Builds a focusable PopupWindow and, for LOCATION_DROP_DOWN, shows it at once under the anchor;
 * afterwards the window is reached through getPopupWindow or closed with dismiss.
 */
package com.pelvira.buyer.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow of the given size and content, shown at once at the given place beside its anchor;
 * a touch outside dismisses it.
 */
public class PopupWindowView {
    private final PopupWindow popupWindow;

    public PopupWindowView(int width, int height, View contentView, View anchor, LOCATION location) {
        popupWindow = new PopupWindow(contentView, width, height, true);
        // A background is set so that outside touches dismiss the window; making it transparent
        // keeps it from showing.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        if (location == LOCATION.LOCATION_DROP_DOWN) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Where a PopupWindowView shows.
     */
    public enum LOCATION {
        /** Under its anchor view. */
        LOCATION_DROP_DOWN
    }
}
