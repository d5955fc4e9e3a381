/*
 * Robolectric tests for the Contact and NativeAd screens, which run against the stub ad SDK. They
 * check that Contact shows a banner and shows an insert dialog on every resume. They also check
 * that NativeAd toasts once per reward video.
 */
package com.quabevo.bletool;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    @Test
    public void contactShowsBannerAndAsksForInsertOnOpenAndOnEachResume() {
        ActivityController<Contact> controller = Robolectric.buildActivity(Contact.class).setup();

        // The stub banner adds exactly one placeholder view to contact_ad.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.contact_ad)).getChildCount());
        // setup() runs create, start and resume, giving one dialog. The shown-dialog list keeps
        // earlier dialogs, so another pause and resume brings the count to two.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        controller.pause().resume();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void nativeAdPlaysRewardVideoOnOpenAndOnEachPressAndToastsAtItsEnd() {
        NativeAd screen = Robolectric.buildActivity(NativeAd.class).setup().get();

        // The stub plays the video synchronously, so its end toast is already shown when setup
        // returns.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("完成视频观看，积分加10\uD83D\uDE0A", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_reward_c).performClick();
        screen.findViewById(R.id.btn_reward_c).performClick();
        // Each click adds one toast: 1 + 2 = 3.
        assertEquals(3, ShadowToast.shownToastCount());
    }
}
