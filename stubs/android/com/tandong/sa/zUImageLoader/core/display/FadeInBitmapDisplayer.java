// Stand-in for the image loader library, which no registry serves: a fade-in of the given length.
package com.tandong.sa.zUImageLoader.core.display;

public class FadeInBitmapDisplayer {
    final int durationMillis;

    /**
     * Only keeps the length and draws nothing, unlike the library's displayer, which fades each
     * loaded picture in over that time.
     */
    public FadeInBitmapDisplayer(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}
