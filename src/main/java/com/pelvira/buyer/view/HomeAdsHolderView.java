/*
 * Fills one home banner page. createView makes a centre-cropped ImageView. updateUI then shows the
 * placeholder, loads the recommendation's picture over it with Picasso and sets a click that opens
 * the article as a web page. The calls must come in that order, because updateUI works on the view
 * that createView stored.
 */
package com.pelvira.buyer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelvira.buyer.ui.news.bean.RecommendNewsEntity;
import com.pelvira.buyer.util.AndroidUtil;
import com.pelvira.buyer.view.banner.ConvenientBanner;
import com.squareup.picasso.Picasso;

/**
 * One page of the home banner: the recommendation's picture over the placeholder; a tap opens its
 * article as a web page.
 */
public class HomeAdsHolderView implements ConvenientBanner.Holder<RecommendNewsEntity> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateUI(final Context context, int position, final RecommendNewsEntity data, Bitmap placeholder) {
        imageView.setImageBitmap(placeholder);
        if (!TextUtils.isEmpty(data.getPicUrl())) {
            Picasso.with(context).load(data.getPicUrl())
                    .placeholder(new BitmapDrawable(context.getResources(), placeholder))
                    .tag(context).into(imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", data.getArticleUrl());
                bundle.putString("title", data.getName());
                bundle.putString("info", data.getName());
                // The name serves as both title and info, and isRequestData is passed as false.
                AndroidUtil.openWebPage(context, bundle, false);
            }
        });
    }
}
