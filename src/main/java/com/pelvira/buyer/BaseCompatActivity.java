/*
 * Common base for screens that have a title bar. onCreate sets the layout, styles the bar from the
 * abstract hooks and then calls initFragment() last, so a subclass adds its content only after the
 * bar is ready. The hooks run inside super.onCreate, which is before any code in a subclass's own
 * onCreate that follows that call.
 */
package com.pelvira.buyer;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the titled screens: shows the subclass's layout, fills its title bar from the slots
 * (bar colour, elevation, title colour, back icon, title) and then lets the subclass add its
 * fragment. The back icon calls onBackPressed().
 */
public abstract class BaseCompatActivity extends FragmentActivity {
    protected View titleBar;
    protected ImageView backView;
    protected TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because the three findViewById calls below look in it
        // and need it to hold title_bar, iv_back and tv_title.
        setContentView(getLayoutResId());
        titleBar = findViewById(R.id.title_bar);
        backView = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleBar.setBackgroundColor(getToolbarColor());
        // setElevation exists only from API 21 on, so older devices skip the elevation hook.
        if (Build.VERSION.SDK_INT >= 21) {
            titleBar.setElevation(getToolbarElevation());
        }
        titleView.setTextColor(getTitleTextColor());
        // getTitleResId() is passed to setText(int), so it must return a string resource id and
        // not literal text.
        titleView.setText(getTitleResId());
        backView.setImageResource(getBackIconResId());
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // This comes last so the subclass can already use titleBar, backView and titleView when it
        // builds its fragment.
        initFragment();
    }

    protected abstract int getLayoutResId();

    protected abstract void initFragment();

    protected abstract int getToolbarColor();

    protected abstract int getToolbarElevation();

    protected abstract int getTitleTextColor();

    protected abstract int getBackIconResId();

    protected abstract int getTitleResId();
}
