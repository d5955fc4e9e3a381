package com.quabevo.bletool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class StartpageTest {

    /** Starts the app from its launcher intent, as a launcher does. */
    private static ActivityController<Startpage> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quabevo.bletool");
        assertEquals(Startpage.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(Startpage.class, launcher).setup();
    }

    /** Waits out Startpage's six-second timer. */
    private static void awaitTimer() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals(Startpage.class.getName() + "$MyThread")) {
                thread.join();
            }
        }
    }

    @Test
    public void showsVersionAndAdsBlocksBackThenOpensScanScreen() throws Exception {
        Startpage page = launch().get();

        assertEquals("Ver 6.1.8.69.4.40", ((TextView) page.findViewById(R.id.start_version)).getText().toString());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.splash)).getChildCount());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.startpage_bannerContainer)).getChildCount());
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_MENU, null));
        assertNull(shadowOf(page).getNextStartedActivity());

        awaitTimer();
        assertEquals(DeviceScanActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void destroyedBeforeTheTimerOpensNothing() throws Exception {
        ActivityController<Startpage> controller = launch().pause().stop().destroy();

        awaitTimer();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
