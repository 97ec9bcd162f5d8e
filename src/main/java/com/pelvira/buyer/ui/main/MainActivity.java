/*
 * Hosts the news feed fragment and implements its MaintenanceCallback, answering onServerUpgrading
 * with a confirm dialog.
 */
package com.pelvira.buyer.ui.main;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.pelvira.buyer.R;
import com.pelvira.buyer.ui.news.AdvanceNewsMainFragment;
import com.pelvira.buyer.util.ActivityInjectUtils;
import com.pelvira.buyer.view.ConfirmDialog;

/**
 * The app's start: hosts the news feed and tells the user when the server is being upgraded.
 */
public class MainActivity extends FragmentActivity implements AdvanceNewsMainFragment.MaintenanceCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a rotation or restore, the fragment manager already holds the restored fragment.
        // Adding one only when the container is empty avoids a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            ActivityInjectUtils.addFragmentToActivity(getSupportFragmentManager(), new AdvanceNewsMainFragment(), R.id.content);
        }
    }

    @Override
    public void onServerUpgrading() {
        ConfirmDialog.show(this, getString(R.string.server_upgrading));
    }
}
