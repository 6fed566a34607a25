// Stand-in for the AppLovin MAX SDK, which is not served here: it never serves an ad.
package com.applovin.mediation;

/** Why a load failed; the stand-in hands one to every listener it has. */
public interface MaxError {
}
