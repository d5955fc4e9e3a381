/*
 * Stand-in for the OSET ad SDK (not served): instead of fetching a banner it puts a plain
 * placeholder into the given container. No network.
 */
package com.kc.openset;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

public class OSETBanner {
    private static final OSETBanner instance = new OSETBanner();

    public static OSETBanner getInstance() {
        return instance;
    }

    public void show(Activity activity, String codeId, ViewGroup container, OSETListener listener) {
        showPlaceholder(activity, container, "横幅广告", listener);
    }

    static void showPlaceholder(Activity activity, ViewGroup container, String text, OSETListener listener) {
        TextView placeholder = new TextView(activity);
        placeholder.setText(text);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.LTGRAY);
        container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onShow();
    }
}
