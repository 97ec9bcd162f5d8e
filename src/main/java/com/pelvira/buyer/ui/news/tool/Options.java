/*
 * Builds the image loader display settings for pictures: the launcher icon while loading, caching
 * in memory and on disk, exact stretched scaling, RGB_565 bitmaps and a 100 ms fade-in.
 */
package com.pelvira.buyer.ui.news.tool;

import android.graphics.Bitmap;

import com.pelvira.buyer.R;
import com.tandong.sa.zUImageLoader.core.DisplayImageOptions;
import com.tandong.sa.zUImageLoader.core.assist.ImageScaleType;
import com.tandong.sa.zUImageLoader.core.display.FadeInBitmapDisplayer;

public class Options {
    /**
     * Each call builds a new options object, so a caller that wants to reuse one must keep it.
     */
    public static DisplayImageOptions buildDisplayOptions(){
        return new DisplayImageOptions.Builder()
                .b(R.mipmap.ic_launcher)      //站位图片
                .showImageOnLoading(R.mipmap.ic_launcher)      //加载中显示的图片
                .cacheInMemory(true)                  //能否缓存在内存
                .cacheOnDisk(true)                  //能否缓存在存储卡
                .e(true)                        //是否加载完成显示一个渐变动画

                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)     //图片防缩放模式或者算法
                .bitmapConfig(Bitmap.Config.RGB_565)           //图片编码方式，也可以自己定义

                .e(true)
                .a(true)

                //加载图片效果是在current线程，可以让图片渐变
                .displayer(new FadeInBitmapDisplayer(100))
                .build();
    }
}
