/*
 * Checks that the start screen holds an empty ad view in its MREC frame and that each button opens
 * its screen. It then counts interstitial load attempts against the main looper's clock.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void startScreenHoldsTheMrecSlotAndOpensEachScreen() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        FrameLayout mrec = start.findViewById(R.id.mrecFrameLay);
        assertTrue(mrec.getChildAt(0) instanceof MaxAdView);
        assertEquals(0, ((MaxAdView) mrec.getChildAt(0)).getChildCount());

        // buttons[i] must open screens[i].
        int[] buttons = {R.id.editorBtn, R.id.allLogosBtn, R.id.savedLogosBtn};
        Class<?>[] screens = {EditorActivity.class, AllLogosActivity.class, SavedLogosActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            start.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The stand-in fails every interstitial load: each retry waits twice as long, 64 s at most. */
    @Test
    public void failedInterstitialRetriesWithDoublingDelayUpTo64Seconds() {
        long due = SystemClock.uptimeMillis();
        AppLovinAdsWorkings ads = Robolectric.buildActivity(StartActivity.class).setup().get().appLovinAdsWorkings;
        // The first load fails during setup, so one attempt is counted before any waiting.
        assertEquals(1, ads.retryAttempt);
        // Seconds between attempts, doubling from 2 and held at 64.
        long[] delays = {2, 4, 8, 16, 32, 64, 64};
        for (int i = 0; i < delays.length; i++) {
            due += delays[i] * 1000;
            // Each attempt is checked 50 ms either side of its due time: the second is due 6 s
            // after start, so at 5.95 s retryAttempt is 2 and at 6.05 s it is 3.
            idleUntil(due - 50);
            assertEquals(i + 1, ads.retryAttempt);
            idleUntil(due + 50);
            assertEquals(i + 2, ads.retryAttempt);
        }
    }

    static void idleUntil(long uptimeMillis) {
        // Turns an absolute uptime into the relative duration idleFor needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }
}
