/*
 * Loads and shows AppLovin MAX interstitial ads, and places a 300×250 dp MREC banner into a given
 * container. createInterstitialAd must run before showAd, because showAd reads the static
 * interstitialAd that it creates. The listener reloads that ad after each hide, each display
 * failure and each load failure, waiting longer after each failure as counted in retryAttempt.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.concurrent.TimeUnit;

public class AppLovinAdsWorkings {
    public static MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures. A successful load resets it to zero, so the next failure
     * starts the backoff again at 2 seconds.
     */
    public int retryAttempt;
    private MaxAdView adView;

    public void createInterstitialAd(Activity activity){

        interstitialAd = new MaxInterstitialAd( activity.getString( R.string.appLovinInts), activity );
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reloading as soon as an ad closes keeps the next one ready for showAd.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                retryAttempt++;
                // Exponential backoff capped at 2^6: attempt 1 waits 2 s, attempt 3 waits 8 s, and
                // attempt 6 or later waits 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        interstitialAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                interstitialAd.loadAd();
            }
        });

        interstitialAd.loadAd();
    }
    public void showAd(Activity activity){
        // If no ad has loaded yet, the call is skipped and only logged, so callers cannot count on
        // an ad being shown.
        if ( interstitialAd.isReady() )
        {
            interstitialAd.showAd(activity);
        }
        else {
            Log.e("TAG: ","Do Nothing");
        }
    }

    public void createMrecAd(Activity activity, FrameLayout mrecFrameLayout) {

        adView = new MaxAdView(activity.getString( R.string.appLovinMRec ), MaxAdFormat.MREC, activity );
        // The MREC format is 300×250 dp. Converting to pixels for this screen's density keeps its
        // physical size the same across devices.
        int widthPx = AppLovinSdkUtils.dpToPx(activity, 300 );
        int heightPx = AppLovinSdkUtils.dpToPx(activity, 250 );
        adView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));
        mrecFrameLayout.addView(adView);
        adView.loadAd();


    }
}
