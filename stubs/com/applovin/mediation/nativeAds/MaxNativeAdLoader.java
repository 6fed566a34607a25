// Stand-in for the AppLovin MAX SDK, which is not served here: it never serves an ad.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

/** Each load fails at once through the listener. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    /**
     * Context is ignored; the real loader uses it to reach the SDK.
     */
    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onNativeAdLoadFailed(adUnitId, new MaxError() { });
        }
    }

    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
