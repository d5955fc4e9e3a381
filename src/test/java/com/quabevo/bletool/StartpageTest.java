/*
 * Robolectric tests for the Startpage launch screen. It must be the launcher entry and must not
 * request permissions when all are held. It must show its version text plus one splash and one
 * banner placeholder, and it must consume the back and menu keys. After its timer it must open
 * DeviceScanActivity and finish, and if it is destroyed first nothing may open. When a permission
 * is missing it must request all of them, and a denial must send the user to the app's settings
 * page.
 */
package com.quabevo.bletool;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class StartpageTest {

    /**
     * The order must match what Startpage requests, because assertArrayEquals compares arrays
     * position by position.
     */
    private static final String[] PERMISSIONS = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, ACCESS_FINE_LOCATION};

    /** Starts the app as its launcher does, with the given permissions held. */
    private static ActivityController<Startpage> launch(String... granted) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the activity is built so that its checks see them; with
        // no arguments nothing is granted.
        shadowOf(app).grantPermissions(granted);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Confirms that the manifest's launcher entry is Startpage before its intent is used.
        assertEquals(Startpage.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Startpage.class, launcher).setup();
    }

    /** Waits out the six-second timer. */
    private static Intent startedAfterTimer(Startpage page) throws InterruptedException {
        // The timer thread is found by its class name among the live threads. If that nested class
        // is renamed, nothing is joined, and the destroy test would pass without waiting.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals(Startpage.class.getName() + "$MyThread")) {
                thread.join();
            }
        }
        // Null when nothing was started.
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void showsVersionAndAdsBlocksBackThenOpensScanScreen() throws Exception {
        Startpage page = launch(PERMISSIONS).get();

        assertNull(shadowOf(page).getLastRequestedPermission());
        assertEquals("Ver 6.1.8.69.4.40", ((TextView) page.findViewById(R.id.start_version)).getText().toString());
        // The splash and banner containers each hold the single placeholder added by the stub SDK.
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.splash)).getChildCount());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.startpage_bannerContainer)).getChildCount());
        // True means Startpage consumed the key, and the null event is accepted.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_MENU, null));
        // Nothing has started before the timer ends.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(DeviceScanActivity.class.getName(), startedAfterTimer(page).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void destroyedBeforeTheTimerOpensNothing() throws Exception {
        // Teardown finishes before the join, so the timer runs out after destroy and must start
        // nothing.
        assertNull(startedAfterTimer(launch(PERMISSIONS).pause().stop().destroy().get()));
    }

    @Test
    public void requestsMissingPermissionsAndSendsADenialToSettings() {
        Startpage page = launch().get();
        PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        // onRequestPermissionsResult below is called with this same request code.
        assertEquals(0x400, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        // Cleared so that only starts caused by the results below are seen.
        shadowOf(page).clearNextStartedActivities();

        // When every permission is granted, nothing is started.
        page.onRequestPermissionsResult(0x400, PERMISSIONS, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertNull(shadowOf(page).getNextStartedActivity());
        // A single denial among three results is enough to open the settings page and finish.
        page.onRequestPermissionsResult(0x400, PERMISSIONS, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED});
        Intent settings = shadowOf(page).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The data is the package URI built from the app's package name.
        assertEquals("package:com.quabevo.bletool", settings.getDataString());
        assertTrue(page.isFinishing());
    }
}
