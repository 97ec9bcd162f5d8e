/*
 * context and commonUtil are null until onAttach, so showToast and openActivity must only be
 * called on an attached fragment.
 */
package com.pelvira.buyer.ui.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.pelvira.buyer.common.DataManager;

/**
 * Base of the app's fragments: context is set when the fragment is attached; commonUtil is the
 * app's DataManager.
 */
public class BaseFragment extends Fragment {
    protected Context context;
    public DataManager commonUtil;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A new DataManager is built on the host context at each attach.
        commonUtil = new DataManager(context);
    }

    public void showToast(String msg) {
        commonUtil.showToast(msg);
    }

    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(context, clazz));
    }
}
