/*
 * Sets up the start screen's two ads and sizes its three buttons. Each button goes through open,
 * which asks the ad helper to show its full-screen ad and then starts the chosen screen. This
 * activity is not finished, so it stays on the back stack.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.GetDisplayMatrix;

/**
 * The start screen: an MREC ad slot and buttons to the editor, all logos and saved logos. The
 * interstitial is shown, when one is ready, as the app moves on.
 */
public class StartActivity extends AppCompatActivity {
    AppLovinAdsWorkings appLovinAdsWorkings = new AppLovinAdsWorkings();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        appLovinAdsWorkings.createMrecAd(this, findViewById(R.id.mrecFrameLay));
        appLovinAdsWorkings.createInterstitialAd(this);
        GetDisplayMatrix getDisplayMatrix = new GetDisplayMatrix(this);
        getDisplayMatrix.setMainButtonParams(findViewById(R.id.editorBtn));
        getDisplayMatrix.setMainButtonParams(findViewById(R.id.allLogosBtn));
        getDisplayMatrix.setMainButtonParams(findViewById(R.id.savedLogosBtn));
    }

    public void openEditor(View view) {
        open(EditorActivity.class);
    }

    public void openAllLogos(View view) {
        open(AllLogosActivity.class);
    }

    public void openSavedLogos(View view) {
        open(SavedLogosActivity.class);
    }

    private void open(Class<?> screen) {
        // The ad call always comes before the new screen is started, whether or not an ad is
        // shown.
        appLovinAdsWorkings.showAd(this);
        startActivity(new Intent(this, screen));
    }
}
