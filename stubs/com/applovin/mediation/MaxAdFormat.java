// Stand-in for the AppLovin MAX SDK, which is not served here: it never serves an ad.
package com.applovin.mediation;

public final class MaxAdFormat {
    /**
     * Only MREC here; the SDK's class also has BANNER and INTERSTITIAL.
     */
    public static final MaxAdFormat MREC = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
