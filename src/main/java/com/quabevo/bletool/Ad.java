/*
 * Holds the slot identifier strings passed to the OSET ad SDK. Contact uses banCodeId3 and
 * iadCodeId2, NativeAd uses rewAd, and Startpage uses mCodeId for the splash ad and banCodeId for
 * its banner.
 */
package com.quabevo.bletool;

public class Ad {
    public static final String app = "YOUR_APP_KEY";
    public static final String iadCodeId = "YOUR_INSERT_AD_ID";
    public static final String iadCodeId1 = "YOUR_INSERT_AD_ID_1";
    public static final String iadCodeId2 = "YOUR_INSERT_AD_ID_2";
    public static final String iadCodeId3 = "YOUR_INSERT_AD_ID_3";
    public static final String mCodeId = "YOUR_SPLASH_AD_ID";
    public static final String banCodeId = "YOUR_BANNER_AD_ID";
    public static final String banCodeId1 = "YOUR_BANNER_AD_ID_1";
    public static final String banCodeId2 = "YOUR_BANNER_AD_ID_2";
    public static final String banCodeId3 = "YOUR_BANNER_AD_ID_3";

    public static final String rewAd = "YOUR_REWARD_AD_ID";
}
