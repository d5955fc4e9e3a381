/*
 * Stand-in for the OSET ad SDK (not served): instead of fetching a splash ad it fills the given
 * container with a plain placeholder. No network.
 */
package com.kc.openset;

import android.app.Activity;
import android.view.ViewGroup;

public class OSETSplash {
    private static final OSETSplash instance = new OSETSplash();

    public static OSETSplash getInstance() {
        return instance;
    }

    public void show(Activity activity, ViewGroup container, String codeId, OSETListener listener) {
        OSETBanner.showPlaceholder(activity, container, "开屏广告", listener);
    }
}
