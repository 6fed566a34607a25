/*
 * Opens the list screen and checks that its first row is an ad row left empty. It then clicks a
 * row and follows the started intent into the editor. Finally it checks that a picked logo becomes
 * a sticker and a picked image becomes the background.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.JalriBex.xiapostickerview.xiapostickerview.DrawableSticker;
import com.JalriBex.xiapostickerview.xiapostickerview.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllLogosActivityTest {

    /**
     * position must not be 0, which is asserted to be the ad row; rows are read only after idling,
     * since RecyclerView has no holder for rows not yet laid out.
     */
    EditorActivity pick(int listId, int position) {
        AllLogosActivity all = Robolectric.buildActivity(AllLogosActivity.class).setup().get();
        EditorActivityTest.idle();
        RecyclerView list = all.findViewById(listId);
        View adRow = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, adRow.findViewById(R.id.cb).getVisibility());
        assertEquals(0, ((ViewGroup) adRow.findViewById(R.id.ad_container_lay)).getChildCount());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.cb).getVisibility());

        row.performClick();
        Intent intent = shadowOf(all).getNextStartedActivity();
        // The list screen finishes itself once it starts the editor.
        assertTrue(all.isFinishing());
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        EditorActivityTest.idle();
        return editor;
    }

    @Test
    public void pickedLogoBecomesASticker() {
        EditorActivity editor = pick(R.id.allLogosList, 1);
        assertEquals(1, StickerView.stickers.size());
        assertTrue(StickerView.stickers.get(0) instanceof DrawableSticker);
        // The logo is expected to be drawn in BLUE at canvas pixel (160, 160).
        assertEquals(EditorActivityTest.BLUE, EditorActivityTest.render(editor.canvasLay).getPixel(160, 160));
    }

    @Test
    public void pickedImageBecomesTheBackground() {
        EditorActivity editor = pick(R.id.allImagesList, 1);
        // An image adds no sticker; the NAVY corner pixel shows it fills the background.
        assertEquals(0, StickerView.stickers.size());
        assertEquals(EditorActivityTest.NAVY, EditorActivityTest.render(editor.canvasLay).getPixel(5, 5));
    }
}
