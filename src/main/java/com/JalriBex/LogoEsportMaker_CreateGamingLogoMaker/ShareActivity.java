/*
 * Shows a finished logo passed in the "fileuri" extra, with a banner ad above it, and offers to
 * share it or rate the app. Share and RateUS take a View argument, which is the form Android
 * requires for methods bound as onClick handlers in a layout.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.Glide;

import java.io.File;

public class ShareActivity extends AppCompatActivity  {
    Button btn_share, btn_rateUs;
    ImageView imageView;
    String fileuri = null;
    private final String TAG = "ShareActivity";
    FrameLayout frameLayoutNative,frameLayoutNativebanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        MaxAdView alBannerAdShare = findViewById(R.id.alBannerAdShare);
        alBannerAdShare.loadAd();
        imageView = findViewById(R.id.img);

        if (getIntent() == null) {
            Toast.makeText(this, "value not found", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Without the extra there is no image to show, so the user sees a toast and the
            // activity finishes.
            if (getIntent().getStringExtra("fileuri") == null) {
                Toast.makeText(this, "value not found", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                fileuri = getIntent().getStringExtra("fileuri");
                Glide.with(this).load(fileuri).thumbnail(0.5f).into(imageView);
            }
        }


    }

    public void Share(View view) {
        Uri uri = Uri.parse("content://" + getPackageName() + ".provider/files/" + getString(R.string.folder_name) + "/" + new File(fileuri).getName());
        Log.i(TAG, "onBindViewHolder: uris in adapter is : " + uri);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The chooser lists only apps that accept image/jpeg through EXTRA_STREAM.
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    public void RateUS(View view) {
        // Opens this app's Play Store listing, using whichever app handles the web link.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
