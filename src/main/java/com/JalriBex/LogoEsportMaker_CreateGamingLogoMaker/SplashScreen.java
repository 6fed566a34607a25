/*
 * Shows a splash image that flips into view over 1.5 seconds. After 4 seconds it opens
 * StartActivity and finishes, so Back does not return to the splash.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    ImageView splashImage;
    int SPLASH_IMAGE_DURATION = 1500, SPLASH_DURATION = 4000;
    ImageView mainImage;
    /**
     * Created along with the activity, so its runnables run on the main thread and onDestroy can
     * cancel all of them at once.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        splashImage = findViewById(R.id.splashImageView);
        // Rotating around the Y axis from 180 to 0 degrees turns the image from its back face to
        // its front.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(splashImage, "rotationY", 180f, 0f);
        objectAnimator.setDuration(SPLASH_IMAGE_DURATION);
        objectAnimator.start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(getApplicationContext(), StartActivity.class));
                finish();
            }
        }, SPLASH_DURATION);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash screen early cancels the pending start of StartActivity.
        handler.removeCallbacksAndMessages(null);

    }
}
