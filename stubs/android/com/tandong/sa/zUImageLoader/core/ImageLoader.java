// Stand-in for the image loader library, which no registry serves: hands each picture on to Picasso.
package com.tandong.sa.zUImageLoader.core;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageLoader {
    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView) {
        // Works without any init, unlike the image loader library, whose displayImage throws until
        // init has been given a configuration.
        Picasso.with(imageView.getContext()).load(url).tag(imageView.getContext()).into(imageView);
    }
}
