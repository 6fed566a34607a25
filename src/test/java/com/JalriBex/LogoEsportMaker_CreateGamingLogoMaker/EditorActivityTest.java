/*
 * Drives the editor screen under Robolectric with native graphics, so rendered pixels are real.
 * Helpers click a button or a row of the panel list and then run the main looper for 50 ms so
 * posted work finishes. They also render the canvas into a bitmap, and turn fractions of a
 * sticker's box into screen points through its matrix to send touches to the sticker view. Each
 * test builds up stickers, then checks list contents, selection, matrices and pixel colours after
 * each step.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.JalriBex.xiapostickerview.xiapostickerview.DrawableSticker;
import com.JalriBex.xiapostickerview.xiapostickerview.Sticker;
import com.JalriBex.xiapostickerview.xiapostickerview.StickerView;
import com.JalriBex.xiapostickerview.xiapostickerview.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {
    /**
     * These are exact ARGB values compared with getPixel, so a sampled point must lie fully inside
     * one colour, away from anti-aliased edges.
     */
    static final int RED = 0xFFE53935, BLUE = 0xFF1E88E5, BROWN = 0xFF6D4C41, NAVY = 0xFF1A237E, WHITE = 0xFFFFFFFF;
    EditorActivity editor;

    @Before
    public void openEditor() {
        editor = Robolectric.buildActivity(EditorActivity.class).setup().get();
        idle();
    }

    static void idle() {
        // Runs only tasks due within the next 50 ms; anything posted with a longer delay stays
        // queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    void press(int buttonId) {
        editor.findViewById(buttonId).performClick();
        idle();
    }

    View row(int position) {
        // Works only for a row that is laid out; otherwise the holder is null and this throws.
        return ((RecyclerView) editor.findViewById(R.id.panelList)).findViewHolderForAdapterPosition(position).itemView;
    }

    void pick(int position) {
        row(position).performClick();
        idle();
    }

    static Bitmap render(View view) {
        // The view must already be laid out, since a bitmap of zero width or height cannot be
        // created.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    int centerPixel() {
        return render(editor.canvasLay).getPixel(editor.canvasLay.getWidth() / 2, editor.canvasLay.getHeight() / 2);
    }

    /** A point of the sticker's box, given as fractions of its width and height, on the canvas. */
    static PointF point(Sticker sticker, float fx, float fy) {
        // For a 200x100 box, fractions 0.5 and 0.5 give (100, 50), which the matrix then maps onto
        // the canvas; (0, 0) and (1, 1) are the box corners.
        float[] point = {fx * sticker.getWidth(), fy * sticker.getHeight()};
        sticker.getMatrix().mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    void touch(int action, PointF at) {
        // Times and meta state are 0, and the event goes straight to the sticker view in its own
        // coordinates.
        editor.stickerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at.x, at.y, 0));
    }

    void tap(PointF at) {
        touch(MotionEvent.ACTION_DOWN, at);
        touch(MotionEvent.ACTION_UP, at);
    }

    /**
     * Counts exact matches, to show a colour is present without depending on where it lands.
     */
    static int count(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void logosAndShapesGoOnTheCanvasCentred() {
        pick(0);
        press(R.id.shapesBtn);
        // Row 0 of the first panel adds a logo, then row 2 of the shapes panel adds a shape.
        pick(2);

        assertEquals(2, StickerView.stickers.size());
        Sticker shape = StickerView.stickers.get(1);
        assertTrue(shape instanceof DrawableSticker);
        assertSame(shape, editor.stickerView.getCurrentSticker());
        PointF center = point(shape, 0.5f, 0.5f);
        assertEquals(editor.stickerView.getWidth() / 2f, center.x, 0.5f);
        // BROWN at the centre shows the shape is drawn above the logo.
        assertEquals(BROWN, centerPixel());
    }

    @Test
    public void backgroundFillsTheCanvas() {
        press(R.id.backgroundsBtn);
        pick(1);

        assertEquals(NAVY, centerPixel());
    }

    @Test
    public void colourTintsTheSelectedLogo() {
        pick(0);
        press(R.id.colorsBtn);
        pick(2);

        assertEquals("#FDD835", ((DrawableSticker) StickerView.stickers.get(0)).getBitmapColor());
        // Only checks that the centre is no longer RED, not which colour it became.
        assertNotEquals(RED, centerPixel());
    }

    @Test
    public void textStickerTakesFontGradientShadowAndStroke() {
        press(R.id.textBtn);
        ((EditText) editor.findViewById(R.id.textInput)).setText("GG");
        press(R.id.addTextBtn);
        assertEquals("GG", ((TextSticker) StickerView.stickers.get(0)).getText());

        Bitmap plain = render(editor.canvasLay);
        // Each step renders again and compares, so it only proves the choice changed the drawn
        // text.
        pick(1);
        Bitmap font = render(editor.canvasLay);
        assertFalse(plain.sameAs(font));
        press(R.id.gradientBtn);
        pick(0);
        assertTrue(count(render(editor.canvasLay), 0xFFFFD600) > 100);
        press(R.id.strokeBtn);
        pick(1);
        assertTrue(count(render(editor.canvasLay), RED) > 100);
        Bitmap stroked = render(editor.canvasLay);
        press(R.id.shadowBtn);
        pick(4);
        assertFalse(stroked.sameAs(render(editor.canvasLay)));
    }

    @Test
    public void stickerIsDraggedFlippedBroughtToFrontRotatedAndDeleted() {
        pick(0);
        pick(1);
        Sticker bottom = StickerView.stickers.get(0), top = StickerView.stickers.get(1);
        PointF center = point(top, 0.5f, 0.5f);
        touch(MotionEvent.ACTION_DOWN, center);
        // Drags from the centre 100 px to the right; the centre must move by exactly that.
        touch(MotionEvent.ACTION_MOVE, new PointF(center.x + 100, center.y));
        touch(MotionEvent.ACTION_UP, new PointF(center.x + 100, center.y));
        assertEquals(center.x + 100, point(top, 0.5f, 0.5f).x, 0.01f);

        // Taps on box points of the top sticker: (1, 0) flips it horizontally, (0.5, 0)
        // vertically, and after (0.5, 1) neither flip is set.
        tap(point(top, 1, 0));
        assertTrue(top.isFlippedHorizontally());
        tap(point(top, 0.5f, 0));
        assertTrue(top.isFlippedVertically());
        tap(point(top, 0.5f, 1));
        assertFalse(top.isFlippedHorizontally() || top.isFlippedVertically());

        // Tapping inside the lower sticker selects it; its (0, 1) corner then moves it to the end
        // of the list.
        tap(point(bottom, 0.1f, 0.5f));
        assertSame(bottom, editor.stickerView.getCurrentSticker());
        tap(point(bottom, 0, 1));
        assertSame(bottom, StickerView.stickers.get(1));

        // The rotate icon, turned a quarter about the centre and pulled twice as far out.
        PointF corner = point(bottom, 1, 1), middle = point(bottom, 0.5f, 0.5f);
        // mapRadius(1) gives the matrix's scale, so this is the box width on screen.
        float width = bottom.getMatrix().mapRadius(1) * bottom.getWidth();
        touch(MotionEvent.ACTION_DOWN, corner);
        // With corner minus middle at (50, 30), turned lies at middle plus (-60, 100): the same
        // offset turned 90 degrees and doubled, so an angle of 90 and twice the width are
        // expected.
        PointF turned = new PointF(middle.x - 2 * (corner.y - middle.y), middle.y + 2 * (corner.x - middle.x));
        touch(MotionEvent.ACTION_MOVE, turned);
        touch(MotionEvent.ACTION_UP, turned);
        assertEquals(90, bottom.getMatrixAngle(bottom.getMatrix()), 0.01f);
        assertEquals(2 * width, bottom.getMatrix().mapRadius(1) * bottom.getWidth(), 0.1f);

        // The (0, 0) corner deletes the selected sticker and clears the selection.
        tap(point(bottom, 0, 0));
        assertEquals(1, StickerView.stickers.size());
        assertNull(editor.stickerView.getCurrentSticker());
    }

    @Test
    public void layersListTopFirstSelectLockAndHide() {
        pick(0);
        pick(1);
        Sticker bottom = StickerView.stickers.get(0), top = StickerView.stickers.get(1);
        press(R.id.layersBtn);

        // The layers list puts the top sticker first, so row 0 shows its drawable and row 1
        // selects the bottom one.
        assertSame(top.getDrawable(), ((ImageView) row(0).findViewById(R.id.image_view)).getDrawable());
        pick(1);
        assertSame(bottom, editor.stickerView.getCurrentSticker());

        row(0).findViewById(R.id.lock).performClick();
        idle();
        assertTrue(top.isLock());
        Matrix before = new Matrix(top.getMatrix());
        PointF center = point(top, 0.5f, 0.5f);
        // A locked sticker is still selected by a touch, but its matrix does not change when
        // dragged.
        touch(MotionEvent.ACTION_DOWN, center);
        touch(MotionEvent.ACTION_MOVE, new PointF(center.x + 100, center.y));
        assertSame(top, editor.stickerView.getCurrentSticker());
        assertEquals(before, top.getMatrix());

        assertEquals(BLUE, centerPixel());
        row(0).findViewById(R.id.visible).performClick();
        idle();
        assertFalse(top.isVisible());
        // Hiding the top sticker shows the bottom one's RED at the centre.
        assertEquals(RED, centerPixel());
    }

    @Test
    public void saveWritesTheCanvasWithoutSelectionAndOpensShare() {
        pick(0);
        // Read before saving, so the delete icon's spot can later be checked to be WHITE in the
        // saved file, showing that selection icons are left out.
        PointF deleteIcon = point(StickerView.stickers.get(0), 0, 0);
        press(R.id.saveBtn);

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File file = new File(share.getStringExtra("fileuri"));
        assertEquals(new File(editor.getFilesDir(), editor.getString(R.string.folder_name)), file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // Only the width is compared; the centre must still show the logo's RED.
        assertEquals(editor.canvasLay.getWidth(), saved.getWidth());
        assertEquals(RED, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals(WHITE, saved.getPixel((int) deleteIcon.x, (int) deleteIcon.y));
    }
}
