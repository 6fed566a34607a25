/*
 * Tests the saved-logos gallery and the share screen. Logo files are written straight into the
 * editor's save folder, each holding its own name as bytes, so a shared uri can be read back
 * through the FileProvider and matched to its file. sharedBytes takes the next started activity
 * and expects a chooser around a send intent, so each share needs its own call.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SavedLogosAndShareTest {

    /** FileProvider caches its paths statically, and Robolectric gives each test a new data folder. */
    @Before
    public void freshFileProvider() throws Exception {
        // Depends on the private field name; if it is absent, getDeclaredField throws and every
        // test fails in setup.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Context app = RuntimeEnvironment.getApplication();
        ProviderInfo info = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".provider", 0);
        // Rebuilt from the provider's manifest entry under packageName plus ".provider", so the
        // content resolver can open its uris in this test's folder.
        Robolectric.buildContentProvider(FileProvider.class).create(info);
    }

    static File saveLogo(Activity activity, String name) throws Exception {
        File folder = new File(activity.getFilesDir(), activity.getString(R.string.folder_name));
        folder.mkdirs();
        // mkdirs covers the folder not existing yet; the file holds its own name, so logo_2.png
        // holds the ten bytes "logo_2.png".
        return Files.write(new File(folder, name).toPath(), name.getBytes()).toFile();
    }

    /** The stream of the shared intent that the chooser wraps, read through the FileProvider. */
    static byte[] sharedBytes(Activity activity) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        // Reading through the content resolver proves the uri maps back to the file.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void galleryOpensSharesAndDeletesSavedLogos() throws Exception {
        SavedLogosActivity gallery = Robolectric.buildActivity(SavedLogosActivity.class).setup().get();
        File first = saveLogo(gallery, "logo_1.png"), second = saveLogo(gallery, "logo_2.png");
        // The first gallery only supplies a files folder; a second one is built after the files
        // exist, so its list loads both.
        gallery = Robolectric.buildActivity(SavedLogosActivity.class).setup().get();
        EditorActivityTest.idle();
        RecyclerView list = gallery.findViewById(R.id.savedLogosList);
        assertEquals(2, list.getAdapter().getItemCount());

        // Clicking a row's image opens the share screen with the file's absolute path, not a uri;
        // row 0 is expected to be logo_1.png.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Intent share = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), share.getStringExtra("fileuri"));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.share).performClick();
        assertArrayEquals("logo_2.png".getBytes(), sharedBytes(gallery));

        // Deleting removes the file and its row, leaving the other file untouched.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        assertFalse(first.exists());
        assertTrue(second.exists());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void galleryWithoutSavedLogosIsEmpty() {
        SavedLogosActivity gallery = Robolectric.buildActivity(SavedLogosActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) gallery.findViewById(R.id.savedLogosList)).getAdapter().getItemCount());
    }

    @Test
    public void shareScreenSharesTheLogoAndOpensTheStorePage() throws Exception {
        // A bare activity, not set up, used only for its files folder and as the intent's context.
        Activity any = Robolectric.buildActivity(Activity.class).get();
        File logo = saveLogo(any, "logo_3.png");
        Intent intent = new Intent(any, ShareActivity.class).putExtra("fileuri", logo.getAbsolutePath());
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // The banner view is expected to have no child.
        assertEquals(0, ((MaxAdView) share.findViewById(R.id.alBannerAdShare)).getChildCount());

        share.findViewById(R.id.shareBtn).performClick();
        assertArrayEquals("logo_3.png".getBytes(), sharedBytes(share));
        share.findViewById(R.id.rateUsBtn).performClick();
        Intent store = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is the Play listing of this package.
        assertEquals("https://play.google.com/store/apps/details?id=" + share.getPackageName(), store.getDataString());
    }

    @Test
    public void shareScreenWithoutFileuriSaysValueNotFoundAndCloses() {
        // Without a fileuri extra, the screen shows a toast and finishes.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals("value not found", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }
}
