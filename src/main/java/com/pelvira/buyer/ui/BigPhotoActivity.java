/*
 * Builds its single ImageView in code instead of from a layout and fits the picture inside it on
 * black with FIT_CENTER. Picasso loads the url asynchronously, so the screen stays black until the
 * image arrives.
 */
package com.pelvira.buyer.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows the picture at the extra "picUrl" full screen; a tap closes it.
 */
public class BigPhotoActivity extends Activity {
    ImageView photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photo = new ImageView(this);
        photo.setBackgroundColor(Color.BLACK);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setContentView(photo);
        Picasso.with(this).load(getIntent().getStringExtra("picUrl")).into(photo);
    }
}
