/*
 * Round-trips drawable stickers through JSON. One is built from a bitmap with rotation, scale, a
 * move, a flip, a colour and alpha, then read back from the JSON text into a new sticker. The
 * other is built from a drawable only and loaded back into itself.
 */
package com.JalriBex.xiapostickerview.xiapostickerview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawableStickerTest {

    @Test
    public void jsonRoundTripKeepsImageMatrixFlipsColourAndAlpha() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        DrawableSticker sticker = new DrawableSticker(bitmap);
        // Rotates by 30, then scales by 2 and moves; getMatrixAngle must still read 30 after the
        // round trip.
        sticker.getMatrix().setRotate(30);
        sticker.getMatrix().postScale(2, 2);
        sticker.getMatrix().postTranslate(15, 25);
        sticker.setFlippedHorizontally(true);
        sticker.setbitmapColor("#00FF00");
        sticker.setAlpha(128);

        DrawableSticker restored = new DrawableSticker();
        // Going through toString makes the new sticker parse text rather than share objects.
        restored.loadJsonData(new JSONObject(sticker.generateJson().toString()));
        restored.setSaved(true);
        // Drawing once checks that the restored sticker can draw on a 200x200 canvas.
        restored.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));

        float[] expected = new float[9], actual = new float[9];
        sticker.getMatrix().getValues(expected);
        restored.getMatrix().getValues(actual);
        assertArrayEquals(expected, actual, 1e-4f);
        assertEquals(30, restored.getMatrixAngle(restored.getMatrix()), 1e-3);
        assertTrue(restored.isFlippedHorizontally());
        assertFalse(restored.isFlippedVertically());
        assertEquals("#00FF00", restored.getBitmapColor());
        assertEquals(128, restored.getAlpha());
        // getIntrinsicWidth gives the width as a string.
        assertEquals("40", restored.getIntrinsicWidth());
        assertEquals(40, restored.getWidth());
        assertEquals(20, restored.getHeight());
        // The stored bitmap keeps its red pixels even with a colour set.
        assertEquals(Color.RED, restored.getBitmap().getPixel(39, 19));
    }

    @Test
    public void jsonOfDrawableOnlyStickerLoadsBackWithoutChange() {
        DrawableSticker sticker = new DrawableSticker(new BitmapDrawable(Resources.getSystem(), Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888)));
        // Loaded back into itself without a text round trip; size and full alpha 255 must not
        // change.
        sticker.loadJsonData(sticker.generateJson());

        assertEquals(30, sticker.getWidth());
        assertEquals(255, sticker.getAlpha());
    }
}
