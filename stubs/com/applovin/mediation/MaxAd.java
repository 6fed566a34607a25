// Stand-in for the AppLovin MAX SDK, which is not served here: it never serves an ad.
package com.applovin.mediation;

/** A served ad. The stand-in never makes one. */
public interface MaxAd {
}
