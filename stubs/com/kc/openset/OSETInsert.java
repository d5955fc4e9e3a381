/*
 * Stand-in for the OSET ad SDK (not served): instead of fetching an insert ad it shows a plain
 * dialog, and reports onClose when that is dismissed. No network.
 */
package com.kc.openset;

import android.app.Activity;
import android.app.AlertDialog;

public class OSETInsert {
    private static final OSETInsert instance = new OSETInsert();

    public static OSETInsert getInstance() {
        return instance;
    }

    public void show(Activity activity, String codeId, OSETListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("插屏广告")
                .setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> listener.onClose())
                .show();
        listener.onShow();
    }
}
