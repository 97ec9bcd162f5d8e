/*
 * Binds the WebView with id wv_calendar from the source view into the target fragment's wvCalendar
 * field, and clears that field and the stored target on unbind.
 */
package com.pelvira.buyer.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import com.pelvira.buyer.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CalendarFragment_ViewBinding<T extends CalendarFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CalendarFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.wvCalendar = Utils.findRequiredViewAsType(source, R.id.wv_calendar, "field 'wvCalendar'", WebView.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so a second call throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.wvCalendar = null;

        this.target = null;
    }
}
