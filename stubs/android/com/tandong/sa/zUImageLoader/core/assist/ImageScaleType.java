// Stand-in for the image loader library, which no registry serves: how a picture is scaled.
package com.tandong.sa.zUImageLoader.core.assist;

public enum ImageScaleType {
    EXACTLY_STRETCHED
}
