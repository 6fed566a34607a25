/*
 * Sizes views in proportion to the default display, in pixels. Each method reads fresh
 * DisplayMetrics and assigns new LayoutParams to the given view. It takes a fraction of the screen
 * width or height and builds LayoutParams of a fixed parent type, LinearLayout or RelativeLayout,
 * so the view must sit in a parent of that kind for the params to apply. An instance holds only
 * the Context it uses to reach the WindowManager, but three static fields share measured sizes
 * with every instance and caller. Only setImageDisplayMatrix and stickerViewMatrix write those
 * statics, so a reader sees zero until one of them has run.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"unused", "FieldMayBeFinal", "FieldCanBeLocal"})
public class GetDisplayMatrix {
    // Used only to obtain the WindowManager at the start of each method.
    Context context;

    public GetDisplayMatrix(Context context) {
        this.context = context;
    }

    // Shared by all instances: setImageDisplayMatrix stores the screen width in findMyWidth and
    // logoW and the height in logoH, and stickerViewMatrix rewrites logoW alone.
    public static int findMyWidth, logoH, logoW;
    // Shared by the two methods that size RelativeLayout targets; each call replaces it with a new
    // object.
    RelativeLayout.LayoutParams layoutParams;
    int newHeight = 0;

    // Makes the RelativeLayout the full screen width and just over half the screen height; on a
    // 1080 x 2340 display, newHeight = 2340 / 2 + 10 = 1180. Also publishes the measured width and
    // height to the static fields.
    public void setImageDisplayMatrix(RelativeLayout LinImage) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        logoH = matrix.heightPixels;
        logoW = matrix.widthPixels;
        findMyWidth = logoW;

        // Integer division drops an odd pixel before the 10 is added.
        newHeight = ((logoH / 2) + 10);

        layoutParams = new RelativeLayout.LayoutParams(logoW, newHeight);

        LinImage.setLayoutParams(layoutParams);

    }

    // Gives the RecyclerView half the screen width and lets its height wrap its content; the
    // params are LinearLayout ones, so its parent must be a LinearLayout.
    public void setLayersDM(RecyclerView recyclerView) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;

        w = w / 2;

        // set layout params
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);

    }

    // Square of one third of the screen width, for example 1080 / 3 = 360 pixels per side.
    public void setLogoCategoryDM(LinearLayout linearLayout) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w / 3;

        // set layout params
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);

        linearLayout.setLayoutParams(layoutParams);

    }

    // Square ImageView of half the screen width, 540 pixels on a 1080-pixel-wide display.
    public void setImageDM(ImageView imageView) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w / 2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);

        imageView.setLayoutParams(params);
    }

    // Square of one eighth of the width; 1080 / 8 = 135 pixels.
    public void setLogosDisplayMatrix(LinearLayout linearLayout) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w / 8;

        // set layout params
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);

        linearLayout.setLayoutParams(layoutParams);

    }

    // Half-width square card with 10-pixel margins on every side, so each card takes w / 2 + 20
    // pixels across, 560 on a 1080-wide display.
    public void setSavedCardDM(CardView cardView) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w / 2;

        // set layout params
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);
        layoutParams.setMargins(10,10, 10, 10);

        cardView.setLayoutParams(layoutParams);

    }

    // Subtracting 20 offsets the 10-pixel margins on either side, so each card takes one quarter
    // of the width: 1080 / 4 - 20 = 250, plus 20 of margin gives 270.
    public void setSubShapesDM(CardView cardView) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = (w / 4) -20;

        // set layout params
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);
        layoutParams.setMargins(10,10, 10, 10);

        cardView.setLayoutParams(layoutParams);

    }

    // Same margin offset on a seventh of the width: 1080 / 7 = 154 after integer division, minus
    // 20 gives 134, so seven cards with margins span 7 x 154 = 1078 pixels.
    public void setSubItemsDM(CardView cardView) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = (w / 7) -20;

        // set layout params
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);
        layoutParams.setMargins(10,10, 10, 10);

        cardView.setLayoutParams(layoutParams);

    }

    // Makes the RelativeLayout a square with the full screen width as its side and overwrites the
    // static logoW, leaving logoH and findMyWidth unchanged.
    public void stickerViewMatrix(RelativeLayout relativeLayout) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        logoW = matrix.widthPixels;


        layoutParams = new RelativeLayout.LayoutParams(logoW, logoW);
        relativeLayout.setLayoutParams(layoutParams);

    }

    // Pins the layout to the bottom of its RelativeLayout parent, stretched across the parent and
    // one third of the screen height tall, for example 2340 / 3 = 780 pixels.
    public void setBottomNevigationBarMatrix(LinearLayout linearLayout) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        h = h / 3;

        // set layout params
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        linearLayout.setLayoutParams(layoutParams);

    }

    // Square button of a ninth of the width (1080 / 9 = 120), centred vertically in its
    // LinearLayout row, with 1-pixel side margins and 5-pixel top and bottom margins; its content
    // is centred horizontally.
    public void setButtonParams(Button button) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w / 9;


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(1,5, 1, 5);
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        button.setLayoutParams(params);
    }

    // Like setButtonParams, but an eighth of the width with 5-pixel margins on all sides;
    // setControlsButtonParams below does the same sizing.
    public void setMainButtonParams(Button button) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w / 8;


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(5,5, 5, 5);
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        button.setLayoutParams(params);
    }

    public void setControlsButtonParams(Button button) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w / 8;


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
        params.gravity = Gravity.CENTER_VERTICAL;
        params.setMargins(5,5, 5, 5);
        button.setGravity(Gravity.CENTER_HORIZONTAL);
        button.setLayoutParams(params);
    }

    // Eighth-width square using RelativeLayout params with no alignment rule.
    public void setColorsMatrix(LinearLayout linearLayout) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w / 8;


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);

        linearLayout.setLayoutParams(params);
    }

    // Sixth-width square aligned to the bottom of its RelativeLayout parent; setFontMatrix below
    // applies the same sizing.
    public void setLogos_ShapesMatrix(LinearLayout linearLayout) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w / 6;

        // set params
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout.setLayoutParams(params);
    }

    // Third-width square, bottom-aligned; setFontsMatrix below gives the same size without the
    // alignment rule.
    public void setAllLogosMatrix(LinearLayout linearLayout) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = (w / 3);


        // set params
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout.setLayoutParams(params);
    }

    // Half-width square, bottom-aligned, 540 pixels per side on a 1080-wide display.
    public void setAllBGsMatrix(LinearLayout linearLayout) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w/2;


        // set params
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout.setLayoutParams(params);
    }

    public void setFontsMatrix(LinearLayout linearLayout) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w / 3;


        // set params
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
        linearLayout.setLayoutParams(params);
    }

    public void setFontMatrix(LinearLayout linearLayout) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        w = w / 6;


        // set params
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, w);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout.setLayoutParams(params);
    }

    // Width is half the screen and height is an eleventh of the screen minus 50 pixels: on 1080 x
    // 2340, h = 2340 / 11 - 50 = 212 - 50 = 162 and w = 540.
    public void setDialogButtonParams(Button button) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        h = h / 11;
        // A screen height under 550 pixels makes h / 11 less than 50, so h becomes negative here.
        h = h- 50;

        w = w / 2;


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        params.setMargins(2,2, 2, 2);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(params);
    }

    // Same height rule as setDialogButtonParams with a third of the width, so 360 by 162 on a 1080
    // x 2340 display.
    public void setBgButtonParams(Button button) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics matrix = new DisplayMetrics();
        display.getMetrics(matrix);

        // get matrix
        int h = matrix.heightPixels;
        int w = matrix.widthPixels;
        h = h / 11;
        h = h- 50;

        w = w / 3;


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
        params.setMargins(2,2, 2, 2);
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(params);
    }
}
