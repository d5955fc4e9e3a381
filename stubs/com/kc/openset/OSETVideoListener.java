/*
 * Stand-in for the OSET ad SDK (not served): the callbacks of a reward video.
 */
package com.kc.openset;

public interface OSETVideoListener {
    void onLoad();

    void onShow();

    void onVideoStart();

    void onVideoEnd(String key);

    void onReward(String key);

    void onClose(String key);

    void onClick();

    void onError(String code, String message);
}
