/*
 * Shows the info layout with an OSET banner in the contact_ad container, created once per activity
 * instance. It also shows an insert ad each time the screen resumes. Every listener callback is
 * empty, so ad failures leave the screen without that ad and are otherwise ignored.
 */
package com.quabevo.bletool;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import com.kc.openset.OSETBanner;
import com.kc.openset.OSETInsert;
import com.kc.openset.OSETListener;

public class Contact extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info);

        ViewGroup container = findViewById(R.id.contact_ad);

        // Runs only in onCreate, so returning to this screen does not reload the banner. Only the
        // insert ad repeats on resume.
        OSETBanner.getInstance().show(Contact.this, Ad.banCodeId3, container, new OSETListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClick() {

            }

            @Override
            public void onError(String s, String s1) {

            }
        });
    }

    /**
     * Called from onResume, which follows onCreate, so the insert ad is requested once on opening
     * and again each time the screen returns to the foreground.
     */
    public void showAd(){

        OSETInsert.getInstance().show(Contact.this, Ad.iadCodeId2, new OSETListener() {

            @Override
            public void onShow() {
            }

            @Override
            public void onError(String s, String s1) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClick() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume also follows onCreate, a first visit triggers both the banner and the
        // insert ad.
        showAd();
    }
}
