/*
 * Uses the platform AlertDialog, so the context must be able to show a window, such as an
 * activity.
 */
package com.pelvira.buyer.view;

import android.app.AlertDialog;
import android.content.Context;

import com.pelvira.buyer.R;

public class ConfirmDialog {

    /**
     * 显示提示信息, 只有一个确定按钮, 点击后关闭
     */
    public static void show(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }
}
