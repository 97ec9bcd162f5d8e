// Stand-in for the image loader library, which no registry serves: the display options that the
// app builds, with the builder's methods that it calls; three keep the short names that the app's
// calls give them, since the calls do not show which setting they are.
package com.tandong.sa.zUImageLoader.core;

import android.graphics.Bitmap;

import com.tandong.sa.zUImageLoader.core.assist.ImageScaleType;
import com.tandong.sa.zUImageLoader.core.display.FadeInBitmapDisplayer;

public class DisplayImageOptions {
    final int placeholderRes;
    final int loadingRes;
    final boolean cacheInMemory;
    final boolean cacheOnDisk;
    final ImageScaleType scaleType;
    final Bitmap.Config config;
    final FadeInBitmapDisplayer displayer;

    /**
     * Copies only the settings that it has fields for, and no part of these stubs reads them,
     * since this ImageLoader's displayImage takes no options, unlike the library, which applies
     * options given with each display call.
     */
    DisplayImageOptions(Builder builder) {
        placeholderRes = builder.placeholderRes;
        loadingRes = builder.loadingRes;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        scaleType = builder.scaleType;
        config = builder.config;
        displayer = builder.displayer;
    }

    public static class Builder {
        int placeholderRes;
        int loadingRes;
        boolean cacheInMemory;
        boolean cacheOnDisk;
        boolean fadeIn;
        boolean switchA;
        ImageScaleType scaleType;
        Bitmap.Config config;
        FadeInBitmapDisplayer displayer;

        /** The picture shown before loading. */
        public Builder b(int resId) {
            placeholderRes = resId;
            return this;
        }

        /** The picture shown while loading. */
        public Builder showImageOnLoading(int resId) {
            loadingRes = resId;
            return this;
        }

        /** Whether to keep pictures in memory. */
        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        /** Whether to keep pictures on storage. */
        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        /** Whether a loaded picture fades in. */
        public Builder e(boolean value) {
            fadeIn = value;
            return this;
        }

        /** A switch whose meaning the app's calls do not show; kept as set. */
        public Builder a(boolean value) {
            switchA = value;
            return this;
        }

        public Builder imageScaleType(ImageScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            this.config = config;
            return this;
        }

        public Builder displayer(FadeInBitmapDisplayer displayer) {
            this.displayer = displayer;
            return this;
        }

        /** Builds the options. */
        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
