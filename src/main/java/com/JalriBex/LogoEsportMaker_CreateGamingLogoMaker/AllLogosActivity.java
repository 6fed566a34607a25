/*
 * Builds two three-column grids from resource arrays, logos followed by shapes in one and
 * backgrounds in the other. A tap sends the item's drawable id to EditorActivity under the extra
 * that sets how the editor uses it. It then finishes this screen, so going back from the editor
 * skips the picker.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.AllLogosAndImagesAdapter.AllLogosAdapter;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.AllLogosAndImagesAdapter.All_ImagesAdapter;
import com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers.Items;

import java.util.ArrayList;

/**
 * All logos and shapes above, all images below. A picked logo opens the editor with it as a
 * sticker, a picked image with it as the background.
 */
public class AllLogosActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_logos);
        // Shapes are appended after the logos, so the first positions pick logos and the later
        // ones pick shapes. For example, with 10 logos and 5 shapes, position 12 is the third
        // shape.
        ArrayList<Items> logos = Items.fromArray(this, R.array.logos);
        logos.addAll(Items.fromArray(this, R.array.shapes));
        ArrayList<Items> images = Items.fromArray(this, R.array.backgrounds);

        RecyclerView logosList = findViewById(R.id.allLogosList);
        logosList.setLayoutManager(new GridLayoutManager(this, 3));
        // The click lambda indexes the same combined list the adapter shows, so the adapter's
        // positions must follow this list's order.
        logosList.setAdapter(new AllLogosAdapter(logos, position -> openEditor(EditorActivity.EXTRA_LOGO, logos.get(position)), this));
        RecyclerView imagesList = findViewById(R.id.allImagesList);
        imagesList.setLayoutManager(new GridLayoutManager(this, 3));
        imagesList.setAdapter(new All_ImagesAdapter(images, position -> openEditor(EditorActivity.EXTRA_BACKGROUND, images.get(position)), this));
    }

    @Override
    protected void onDestroy() {
        // Recycling every row releases the ads that the lists still hold.
        ((RecyclerView) findViewById(R.id.allLogosList)).setAdapter(null);
        ((RecyclerView) findViewById(R.id.allImagesList)).setAdapter(null);
        super.onDestroy();
    }

    private void openEditor(String extra, Items item) {
        // The editor reads this id back with getIntExtra, which defaults to 0. An item whose image
        // is 0 therefore opens an editor with nothing preset.
        startActivity(new Intent(this, EditorActivity.class).putExtra(extra, item.getImage()));
        finish();
    }
}
