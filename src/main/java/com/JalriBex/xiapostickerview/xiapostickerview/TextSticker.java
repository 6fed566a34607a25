/*
 * Draws one line of text as a movable sticker. Setters change a fill paint and an outline paint of
 * equal size, or store a background drawable and a fill image that draw applies later. draw works
 * inside the sticker's matrix: background, then outline if set, then fill at one baseline. The box
 * comes from the fill paint's measurements plus padding. The JSON form keeps only type, text and
 * matrix, so styling is lost on a round trip.
 */
package com.JalriBex.xiapostickerview.xiapostickerview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.JalriBex.xiapostickerview.utils.ConvertUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One line of text on the canvas, in a typeface, filled with a colour or an image, with an
 * optional shadow and outline. Its box is the text's size plus a margin.
 */
public class TextSticker extends Sticker {
    public static final String type_text = "text";
    /**
     * PADDING is added on every side of the box; the shadow offset reuses STROKE_WIDTH as both its
     * x and y shift.
     */
    private static final float TEXT_SIZE = 96f, PADDING = 16f, STROKE_WIDTH = 6f, SHADOW_RADIUS = 8f;
    private static final String KEY_TEXT = "text";
    private static final String KEY_MATRIX = "matrix";
    private static final String KEY_TYPE = "type";
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both paints must keep the same size and typeface, or the outline would not line up with the
     * fill; that is why setTypeface sets both.
     */
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private Drawable drawable;
    private Bitmap gradient;
    private boolean stroke;

    public TextSticker(String text) {
        this.text = text;
        paint.setTextSize(TEXT_SIZE);
        paint.setColor(Color.BLACK);
        strokePaint.setTextSize(TEXT_SIZE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(STROKE_WIDTH);
    }

    public String getText() {
        return text;
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        strokePaint.setTypeface(typeface);
        return this;
    }

    /**
     * Fills the letters with the image, stretched over the sticker's box.
     */
    public TextSticker setGradient(Bitmap gradient) {
        this.gradient = gradient;
        return this;
    }

    public TextSticker setShadowColor(int color) {
        // The shadow sits 6 px right and down with radius 8, and is on the fill paint only, so the
        // outline casts none.
        paint.setShadowLayer(SHADOW_RADIUS, STROKE_WIDTH, STROKE_WIDTH, color);
        return this;
    }

    public TextSticker setStrokeColor(int color) {
        strokePaint.setColor(color);
        stroke = true;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
        if (gradient != null) {
            BitmapShader shader = new BitmapShader(gradient, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix scale = new Matrix();
            // Built on each draw because the box follows the text and typeface; a 200x100 image on
            // a 400x150 box scales by 2 and 1.5.
            scale.setScale((float) getWidth() / gradient.getWidth(), (float) getHeight() / gradient.getHeight());
            shader.setLocalMatrix(scale);
            paint.setShader(shader);
        }
        // Ascent is negative, so with ascent -89 the baseline is 105 and the tallest glyph starts
        // PADDING below the top.
        float baseline = PADDING - paint.getFontMetrics().ascent;
        if (stroke) {
            // Drawn before the fill, so the fill covers the inner half of the outline.
            canvas.drawText(text, PADDING, baseline, strokePaint);
        }
        canvas.drawText(text, PADDING, baseline, paint);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        // Only the fill paint is measured, so the outline is not counted; a 120.3 px advance gives
        // 153.
        return (int) Math.ceil(paint.measureText(text) + 2 * PADDING);
    }

    @Override
    public int getHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Uses font metrics, not the actual glyphs, so the height is the same for any text;
        // descent 23 and ascent -89 give 144.
        return (int) Math.ceil(metrics.descent - metrics.ascent + 2 * PADDING);
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * A drawable shown behind the text, stretched over the sticker's box.
     */
    @Override
    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        paint.setAlpha(alpha);
        strokePaint.setAlpha(alpha);
        return this;
    }

    @Override
    public JSONObject generateJson() {
        try {
            return new JSONObject().put(KEY_TYPE, type_text).put(KEY_TEXT, text)
                    .put(KEY_MATRIX, ConvertUtils.matrixToJson(getMatrix()));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void loadJsonData(JSONObject jsonObject) {
        try {
            // Only text and matrix are replaced; a missing key becomes a RuntimeException.
            text = jsonObject.getString(KEY_TEXT);
            getMatrix().set(ConvertUtils.matrixFromJson(jsonObject.getJSONArray(KEY_MATRIX)));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
