/*
 * Stand-in for the OSET ad SDK (not served): a reward video that loads at once and, when shown,
 * plays through with no picture, reporting each step to the listener. No network.
 */
package com.kc.openset;

import android.app.Activity;

public class OSETRewardVideo {
    private static OSETRewardVideo instance;

    private String codeId;
    private OSETVideoListener listener;

    public static OSETRewardVideo getInstance() {
        if (instance == null) {
            instance = new OSETRewardVideo();
        }
        return instance;
    }

    public void setVerify(boolean verify) {
    }

    public void load(Activity activity, String codeId, OSETVideoListener listener) {
        this.codeId = codeId;
        this.listener = listener;
        listener.onLoad();
    }

    public void showRewardAd(Activity activity) {
        listener.onShow();
        listener.onVideoStart();
        listener.onVideoEnd(codeId);
        listener.onReward(codeId);
        listener.onClose(codeId);
    }

    /** Releases the shared instance, so that the next getInstance makes a new one. */
    public void destory() {
        instance = null;
    }
}
