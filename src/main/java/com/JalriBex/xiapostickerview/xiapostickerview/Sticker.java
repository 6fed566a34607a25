/*
 * Base class for everything a StickerView draws. Subclasses supply the content, size, drawing, and
 * JSON save and load. This class keeps the matrix and the flip, lock and visible flags, which
 * StickerView reads during touch and drawing. StickerView changes the matrix in place through
 * getMatrix, so moving, zooming, rotating and flipping all act on this one object.
 */
package com.JalriBex.xiapostickerview.xiapostickerview;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import org.json.JSONObject;

/**
 * Something placed on a StickerView. Its matrix maps the sticker's own box (0, 0, width, height)
 * onto the view, and carries its place, zoom, rotation and flips.
 */
public abstract class Sticker {
    /**
     * The matrix is final and changed only in place. getMatrix returns this instance, so callers
     * that alter it move the sticker.
     */
    private final Matrix matrix = new Matrix();
    /**
     * These flags only record the flips. StickerView.flipCurrentSticker changes the matrix and
     * toggles the matching flag together.
     */
    private boolean isFlippedHorizontally, isFlippedVertically;
    private boolean lock;
    private boolean visible = true;
    /**
     * Place, zoom and rotation read back from saved JSON.
     */
    private float locX_init, locY_init, scaleFactor = 1f, matrixAngle;

    public Matrix getMatrix() {
        return matrix;
    }

    public void setLocX_init(float locX_init) {
        this.locX_init = locX_init;
    }

    public void setLocY_init(float locY_init) {
        this.locY_init = locY_init;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setMatrixAngle(float matrixAngle) {
        this.matrixAngle = matrixAngle;
    }

    /**
     * The rotation that the matrix holds, in degrees.
     */
    public float getMatrixAngle(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // atan2 of the skew-Y and scale-X entries gives the angle of the mapped x axis. For
        // example, a 90° rotation has scale-X 0 and skew-Y 1, which gives 90. A uniform zoom
        // leaves the result unchanged, while a horizontal flip alone reads as 180.
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    public boolean isFlippedHorizontally() {
        return isFlippedHorizontally;
    }

    public void setFlippedHorizontally(boolean flippedHorizontally) {
        isFlippedHorizontally = flippedHorizontally;
    }

    public boolean isFlippedVertically() {
        return isFlippedVertically;
    }

    public void setFlippedVertically(boolean flippedVertically) {
        isFlippedVertically = flippedVertically;
    }

    /**
     * A locked sticker can be selected but is not moved, zoomed or rotated.
     */
    public boolean isLock() {
        return lock;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    /**
     * A hidden sticker is not drawn and cannot be touched.
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Empty here, so a subclass that holds nothing to free needs no override.
     */
    public void release() {
    }

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    public abstract Sticker setDrawable(Drawable drawable);

    public abstract Sticker setAlpha(int alpha);

    public abstract JSONObject generateJson();

    public abstract void loadJsonData(JSONObject jsonObject);
}
