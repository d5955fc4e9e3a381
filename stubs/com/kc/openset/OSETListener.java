/*
 * Stand-in for the OSET ad SDK (not served): the callbacks of a splash, banner or insert ad.
 */
package com.kc.openset;

public interface OSETListener {
    void onShow();

    void onError(String code, String message);

    void onClose();

    void onClick();
}
