/*
 * Shows every file in the editor's saved-logos folder in a two-column grid, sorted by path. The
 * adapter calls back here with positions. A tap opens ShareActivity with the file's path, share
 * sends the file through a FileProvider URI, and delete removes it. The adapter shares the files
 * list, so its order and size must stay in step with what the adapter shows.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * The saved logos gallery: the files in the folder named by folder_name, oldest first.
 */
public class SavedLogosActivity extends AppCompatActivity implements SavedLogosAdapter.SavedImageSelectedListener {
    ArrayList<File> files = new ArrayList<>();
    SavedLogosAdapter savedLogosAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_logos);
        // listFiles returns null when the folder does not exist yet, such as before the first
        // save, which leaves the grid empty.
        File[] saved = EditorActivity.savedLogosFolder(this).listFiles();
        if (saved != null) {
            files.addAll(Arrays.asList(saved));
            Collections.sort(files);
        }
        savedLogosAdapter = new SavedLogosAdapter(this, files);
        savedLogosAdapter.setSavedImageSelecterListener(this);
        RecyclerView savedLogosList = findViewById(R.id.savedLogosList);
        savedLogosList.setLayoutManager(new GridLayoutManager(this, 2));
        savedLogosList.setAdapter(savedLogosAdapter);
    }

    @Override
    public void onImageSelected(int pos) {
        startActivity(new Intent(this, ShareActivity.class).putExtra("fileuri", files.get(pos).getAbsolutePath()));
    }

    @Override
    public void onImageShareClick(int pos) {
        // The authority is the package name plus ".provider" and must match the provider declared
        // for the app. The read grant lets the chosen app open the URI.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", files.get(pos));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    @Override
    public void onImageDeleteClick(int pos) {
        // The file is removed from the shared list before the adapter is notified, so the adapter
        // sees the new size. Later positions shift down by one.
        files.remove(pos).delete();
        savedLogosAdapter.notifyItemRemoved(pos);
    }
}
