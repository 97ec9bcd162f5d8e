/*
 * Decodes a drawable resource into a Bitmap with the context's resources; BitmapFactory gives null
 * when it cannot decode it.
 */
package com.pelvira.buyer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ResUtil {

    /** Decodes a bitmap resource. */
    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
