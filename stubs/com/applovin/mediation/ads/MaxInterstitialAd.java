// Stand-in for the AppLovin MAX SDK, which is not served here: it never serves an ad.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** Each load fails at once through the listener, so the caller's retry path runs. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // Fails inside loadAd itself and never calls onAdLoaded; the SDK requests an ad and
            // reports the result when the request ends.
            listener.onAdLoadFailed(adUnitId, new MaxError() { });
        }
    }

    public boolean isReady() {
        // Always false here; in the SDK it is true once an ad has loaded.
        return false;
    }

    /**
     * Does nothing here; the SDK shows the loaded ad.
     */
    public void showAd(Activity activity) {
    }
}
