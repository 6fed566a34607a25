// Stand-in for the AppLovin MAX SDK, which is not served here: it never serves an ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;

/** An ad slot that stays empty: loadAd serves nothing. */
public class MaxAdView extends FrameLayout {
    public MaxAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ad unit and format are ignored here; the SDK uses them to load ads.
     */
    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
    }

    /**
     * Empty here, so the view never gains a child; the SDK's loadAd fetches and shows an ad.
     */
    public void loadAd() {
    }
}
