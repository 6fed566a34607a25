/*
 * Starts the splash from the launcher intent and runs the main looper to just before and just
 * after the 4 s mark. It checks that the start screen is launched and the splash finishes only
 * after that mark.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the app as its launcher does: after the splash's 4 s the start screen is up. */
    @Test
    public void splashOpensStartScreenAfterFourSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent the launcher would send.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        // idleFor is relative, so the time already spent building the splash is subtracted; this
        // stops 100 ms before 4 s.
        looper.idleFor(Duration.ofMillis(start + 3900 - SystemClock.uptimeMillis()));
        assertFalse(splash.isFinishing());
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        // Now 4.1 s after start, past the splash delay.
        looper.idleFor(Duration.ofMillis(200));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Activity startScreen = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        // isShown also requires every ancestor to be visible.
        assertTrue(startScreen.findViewById(R.id.editorBtn).isShown());
        System.out.println("Start screen is up: " + startScreen.getLocalClassName());
    }
}
