/*
 * Runs the logo editor. onCreate sizes the canvas and the button bar and loads every list once
 * from resource arrays. It applies any logo or background passed in the intent and starts on the
 * logos panel. Each bar button swaps the one shared RecyclerView panel to a new adapter. That
 * adapter's click lambda adds a sticker, changes the background, or restyles the selected sticker
 * through styleSticker. The stickers and the selection live in StickerView's static fields, which
 * the layer panel and save also read.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.BgImagesAdapter.BackgroundsAdapter;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.FontShadowAdapter.FontShadowAdapter;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.FontStrokeAdapter.StrokeColorAdapter;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.Layers.LayerAdapter;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.LogosAndShapes.LogosAndShapes_Adapter;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.StickerColorAdapter.LogoColorItems;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.StickerColorAdapter.StickersColorsAdapter;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.TextFontAdapters.TextFontAdapter;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.TextGradientAdapter.TextGradientAdapter;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.GetDisplayMatrix;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.Items;
import com.JalriBex.xiapostickerview.xiapostickerview.DrawableSticker;
import com.JalriBex.xiapostickerview.xiapostickerview.Sticker;
import com.JalriBex.xiapostickerview.xiapostickerview.StickerView;
import com.JalriBex.xiapostickerview.xiapostickerview.TextSticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * The logo editor: a StickerView canvas over a background image, and a bar of buttons, each
 * showing its list in the panel above the bar. Save writes the canvas to an image and opens the
 * share screen.
 */
public class EditorActivity extends AppCompatActivity {
    /**
     * A drawable resource id to start with: a logo put on the canvas, or the background.
     */
    public static final String EXTRA_LOGO = "logo", EXTRA_BACKGROUND = "background";
    StickerView stickerView;
    ImageView bgImage;
    RelativeLayout canvasLay;
    LinearLayout textLay;
    EditText textInput;
    RecyclerView panelList;
    /**
     * These lists are loaded once in onCreate and kept for the activity's life. The panel click
     * lambdas index them by the adapter's position, so each list's order must match what its
     * adapter shows.
     */
    ArrayList<Items> logos, shapes, backgrounds, gradients, colors, fonts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        stickerView = findViewById(R.id.stickerView);
        bgImage = findViewById(R.id.bgImage);
        canvasLay = findViewById(R.id.canvasLay);
        textLay = findViewById(R.id.textLay);
        textInput = findViewById(R.id.textInput);
        panelList = findViewById(R.id.panelList);
        GetDisplayMatrix getDisplayMatrix = new GetDisplayMatrix(this);
        getDisplayMatrix.stickerViewMatrix(canvasLay);
        getDisplayMatrix.setBottomNevigationBarMatrix(findViewById(R.id.bottomBar));
        LinearLayout buttonsLay = findViewById(R.id.buttonsLay);
        // Every child of buttonsLay is cast to Button, so that layout must hold only buttons.
        for (int i = 0; i < buttonsLay.getChildCount(); i++) {
            getDisplayMatrix.setButtonParams((Button) buttonsLay.getChildAt(i));
        }

        logos = Items.fromArray(this, R.array.logos);
        shapes = Items.fromArray(this, R.array.shapes);
        backgrounds = Items.fromArray(this, R.array.backgrounds);
        gradients = Items.fromArray(this, R.array.gradients);
        colors = Items.fromArray(this, R.array.colors);
        fonts = Items.fromArray(this, R.array.fonts);

        // A missing extra reads as 0, and no resource id is 0, so 0 here means no logo was passed.
        int logo = getIntent().getIntExtra(EXTRA_LOGO, 0);
        if (logo != 0) {
            // The canvas is sized once it is laid out.
            stickerView.post(() -> addLogo(logo));
        }
        int background = getIntent().getIntExtra(EXTRA_BACKGROUND, 0);
        if (background != 0) {
            bgImage.setImageResource(background);
        }
        // The handler ignores its View argument, so null is passed to open the logos panel at
        // start.
        showLogos(null);
    }

    /**
     * SavedLogosActivity lists this same folder. It sits under the app's internal files directory
     * and is named by the folder_name string.
     */
    static File savedLogosFolder(Context context) {
        return new File(context.getFilesDir(), context.getString(R.string.folder_name));
    }

    /**
     * Every panel reuses the one RecyclerView. A fresh LinearLayoutManager each time resets the
     * scroll and lets the layer list run vertically while the others run horizontally. withText
     * shows the text input row only for the font panel.
     */
    private void showPanel(RecyclerView.Adapter<?> adapter, int orientation, boolean withText) {
        textLay.setVisibility(withText ? View.VISIBLE : View.GONE);
        panelList.setLayoutManager(new LinearLayoutManager(this, orientation, false));
        panelList.setAdapter(adapter);
    }

    private void showImages(ArrayList<Items> list, LogosAndShapes_Adapter.OnOfflineLogoSelected onSelected) {
        showPanel(new LogosAndShapes_Adapter(list, onSelected, this), RecyclerView.HORIZONTAL, false);
    }

    /**
     * The resource is decoded to a full-size bitmap. addSticker then scales it down or up to fit
     * the canvas.
     */
    private void addLogo(int image) {
        stickerView.addSticker(new DrawableSticker(BitmapFactory.decodeResource(getResources(), image)));
    }

    /**
     * Applies the style to the selected sticker when it is of the given type, and redraws it.
     */
    private <T extends Sticker> void styleSticker(Class<T> type, Consumer<T> style) {
        Sticker sticker = stickerView.getCurrentSticker();
        // isInstance is false for null, so the tap does nothing when no sticker is selected or the
        // selected one is of the other kind. For example, a font tap while a logo is selected is
        // ignored.
        if (type.isInstance(sticker)) {
            style.accept(type.cast(sticker));
            stickerView.invalidate();
        }
    }

    /**
     * For colour entries, image2 holds a colour resource id, which is resolved here to an ARGB
     * int.
     */
    private int color(Items item) {
        return ContextCompat.getColor(this, item.getImage2());
    }

    public void showLogos(View view) {
        showImages(logos, position -> addLogo(logos.get(position).getImage()));
    }

    public void showShapes(View view) {
        showImages(shapes, position -> addLogo(shapes.get(position).getImage()));
    }

    public void showBackgrounds(View view) {
        showPanel(new BackgroundsAdapter(backgrounds, pos -> bgImage.setImageResource(backgrounds.get(pos).getImage()), this),
                RecyclerView.HORIZONTAL, false);
    }

    public void showColors(View view) {
        ArrayList<LogoColorItems> logoColors = new ArrayList<>();
        for (Items item : colors) {
            LogoColorItems logoColor = new LogoColorItems();
            logoColor.setImageColor(item.getImage2());
            logoColors.add(logoColor);
        }
        // The mask drops the alpha byte and %06X pads to six hex digits. For example, opaque red
        // 0xFFFF0000 becomes "#FF0000", the string form the drawable sticker takes.
        showPanel(new StickersColorsAdapter(logoColors, this, position -> styleSticker(DrawableSticker.class,
                sticker -> sticker.setbitmapColor(String.format("#%06X", 0xFFFFFF & color(colors.get(position)))))),
                RecyclerView.HORIZONTAL, false);
    }

    public void showText(View view) {
        // A font entry is a string entry in the array, so its style holds the asset path. The
        // typeface is loaded from assets again on every tap.
        showPanel(new TextFontAdapter(this, fonts, position -> styleSticker(TextSticker.class,
                sticker -> sticker.setTypeface(Typeface.createFromAsset(getAssets(), fonts.get(position).getStyle())))),
                RecyclerView.HORIZONTAL, true);
    }

    public void addText(View view) {
        // The new text sticker takes the input's current text and is selected, so the next font,
        // gradient, shadow or stroke tap styles it.
        stickerView.addSticker(new TextSticker(textInput.getText().toString()));
    }

    public void showGradients(View view) {
        showPanel(new TextGradientAdapter(gradients, position -> styleSticker(TextSticker.class,
                sticker -> sticker.setGradient(BitmapFactory.decodeResource(getResources(), gradients.get(position).getImage()))), this),
                RecyclerView.HORIZONTAL, false);
    }

    public void showShadows(View view) {
        showPanel(new FontShadowAdapter(this, colors, position -> styleSticker(TextSticker.class,
                sticker -> sticker.setShadowColor(color(colors.get(position))))), RecyclerView.HORIZONTAL, false);
    }

    public void showStrokes(View view) {
        showPanel(new StrokeColorAdapter(this, colors, position -> styleSticker(TextSticker.class,
                sticker -> sticker.setStrokeColor(color(colors.get(position))))), RecyclerView.HORIZONTAL, false);
    }

    /**
     * The adapter reads the StickerView itself. A tapped row sets the shared static selection
     * directly and redraws, so the selection box moves to that sticker.
     */
    public void showLayers(View view) {
        LayerAdapter layerAdapter = new LayerAdapter(stickerView);
        layerAdapter.setOnItemClick((itemView, sticker, pos) -> {
            StickerView.handlingSticker = sticker;
            stickerView.invalidate();
        });
        showPanel(layerAdapter, RecyclerView.VERTICAL, false);
    }

    /**
     * Draws the background and the stickers, without the selection, into a PNG file in the saved
     * logos folder and opens the share screen with its path.
     */
    public void save(View view) {
        // Clearing the selection first keeps the border and icons out of the image. The sticker
        // stays unselected after saving.
        StickerView.handlingSticker = null;
        // The bitmap takes canvasLay's size in pixels. createBitmap throws if either side is 0, as
        // it is before layout.
        Bitmap bitmap = Bitmap.createBitmap(canvasLay.getWidth(), canvasLay.getHeight(), Bitmap.Config.ARGB_8888);
        canvasLay.draw(new Canvas(bitmap));
        File folder = savedLogosFolder(this);
        folder.mkdirs();
        // The millisecond stamp gives each save its own name. While the stamps have equal length,
        // SavedLogosActivity's sort by path lists the files oldest first.
        File file = new File(folder, "logo_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On failure the method returns before the share screen is started.
            Toast.makeText(this, "logo not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        // The path goes under the "fileuri" key, the same key SavedLogosActivity uses when it
        // opens ShareActivity.
        startActivity(new Intent(this, ShareActivity.class).putExtra("fileuri", file.getAbsolutePath()));
    }
}
