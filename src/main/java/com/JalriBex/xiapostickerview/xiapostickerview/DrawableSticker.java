/*
 * A sticker that draws a Drawable, usually wrapping a Bitmap, through the sticker matrix with a
 * kept alpha and an optional colour tint. generateJson saves the bitmap as Base64 PNG with its
 * size, opacity, tint, matrix and flip flags, and loadJsonData reads that back, rebuilding bitmap,
 * drawable and bounds and parking the stored matrix in matrixTemplate. On the next draw that
 * template is copied into the live matrix only if isSaved was set, and it is discarded after that
 * first draw either way. realBounds holds the drawable's intrinsic size and is set as its bounds
 * on every draw.
 */
package com.JalriBex.xiapostickerview.xiapostickerview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;

import com.JalriBex.xiapostickerview.utils.ConvertUtils;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawableSticker extends Sticker {
    /**
     * Value written under KEY_TYPE by generateJson.
     */
    public static final String type_sticker = "sticker";
    private static final String TAG = "PhotoElement";
    //    JSON KEYS
    private static final String KEY_INTRINSIC_WIDTH = "intrinsicWidth";
    private static final String KEY_INTRINSIC_HEIGHT = "intrinsicHeight";
    private static final String KEY_BITMAP = "bitmap";
    private static final String KEY_WIDTH = "width";
    private static final String KEY_HEIGHT = "height";
    private static final String KEY_BITMAP_OPACITY = "bitmapOpacity";
    private static final String KEY_BITMAP_COLOR = "bitmapColor";
    private static final String KEY_MATRIX = "matrix";
    private static final String KEY_TYPE = "type";
    private static final String KEY_FLIP_VERTICALLY = "flipVertically";
    private static final String KEY_FLIP_HORIZONTALLY = "flipHorizontally";
    private Bitmap bitmap;
    private Drawable drawable;
    /**
     * Runs from the origin to the drawable's intrinsic width and height; the constructors,
     * setBitmap and loadJsonData rebuild it, but setDrawable does not.
     */
    private Rect realBounds;
    /**
     * Colour text handed to Color.parseColor at draw time; null means no tint.
     */
    private String bitmapColor = null;
    /**
     * Kept apart from the drawable so setBitmap can reapply it to a new drawable and generateJson
     * can save it.
     */
    private int alpha = 255;
    /**
     * Set by loadJsonData and cleared by the next draw.
     */
    private Matrix matrixTemplate = null;
    /**
     * Held as text because loadJsonData reads these keys with optString.
     */
    private String intrinsicWidth = null;
    private String intrinsicHeight = null;

    /**
     * When true, the next draw copies matrixTemplate into the live matrix and then resets this to
     * false.
     */
    private boolean isSaved = false;

    /**
     * Leaves drawable and realBounds null, so loadJsonData with a bitmap or setBitmap must run
     * before draw, setAlpha or getWidth.
     */
    public DrawableSticker() {

    }

    public DrawableSticker(Bitmap bitmap) {
        this.bitmap = bitmap;
        drawable = new BitmapDrawable(bitmap);
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    /**
     * No bitmap is kept on this path, so generateJson returns an empty object for such a sticker.
     */
    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        realBounds = new Rect(0, 0, getWidth(), getHeight());
    }


    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean saved) {
        isSaved = saved;
    }

    public String getIntrinsicWidth() {
        return intrinsicWidth;
    }

    public void setIntrinsicWidth(String intrinsicWidth) {
        this.intrinsicWidth = intrinsicWidth;
    }

    public String getIntrinsicHeight() {
        return intrinsicHeight;
    }

    public void setIntrinsicHeight(String intrinsicHeight) {
        this.intrinsicHeight = intrinsicHeight;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public JSONObject generateJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (bitmap != null) {
                // The image is stored squashed to 512x512 whatever its shape (e.g. 1024x256). The
                // true width and height are saved alongside, and loadJsonData scales back to them.
                jsonObject.put(KEY_BITMAP, getEncoded64ImageStringFromBitmap(Bitmap.createScaledBitmap(bitmap, 512, 512, false)));
                jsonObject.put(KEY_WIDTH, bitmap.getWidth());
                jsonObject.put(KEY_HEIGHT, bitmap.getHeight());
                jsonObject.put(KEY_BITMAP_OPACITY, getAlpha());
                jsonObject.put(KEY_BITMAP_COLOR, getBitmapColor());
                jsonObject.put(KEY_MATRIX, ConvertUtils.matrixToJson(getMatrix()));
                jsonObject.put(KEY_FLIP_VERTICALLY, isFlippedVertically());
                jsonObject.put(KEY_FLIP_HORIZONTALLY, isFlippedHorizontally());
                jsonObject.put(KEY_TYPE, type_sticker);
                jsonObject.put(KEY_INTRINSIC_WIDTH, getDrawable().getIntrinsicWidth());
                jsonObject.put(KEY_INTRINSIC_HEIGHT, getDrawable().getIntrinsicHeight());
                Log.i(TAG, "generateJson: output matrix is : " + getMatrix());
            }
        } catch (JSONException e) {
            // Rethrown unchecked, so callers get a RuntimeException wrapping it.
            throw new RuntimeException(e);
        }
        return jsonObject;
    }

    @Override
    public void loadJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            String base64Bitmap = jsonObject.optString(KEY_BITMAP);
            if (!base64Bitmap.equals("")) {
                bitmap = convertBase64ToBitmap(base64Bitmap);
                if (bitmap != null) {
                    // Scales the stored 512x512 image back to the saved size, falling back to the
                    // decoded size when a key is missing: saved 1024x256 decodes as 512x512 and is
                    // resized to 1024x256. A failed decode leaves bitmap null and skips this.
                    bitmap = Bitmap.createScaledBitmap(bitmap, jsonObject.optInt(KEY_WIDTH, bitmap.getWidth()), jsonObject.optInt(KEY_HEIGHT, bitmap.getHeight()), false);
                }
                drawable = new BitmapDrawable(bitmap);
                realBounds = new Rect(0, 0, getWidth(), getHeight());
            }

            // Opacity defaults to fully opaque, 255, when the key is absent.
            setAlpha(jsonObject.optInt(KEY_BITMAP_OPACITY, 255));
            // A missing tint yields null, so draw clears any colour filter.
            bitmapColor = jsonObject.optString(KEY_BITMAP_COLOR, null);
            // Flip flags default to false when absent.
            setFlippedHorizontally(jsonObject.optBoolean(KEY_FLIP_HORIZONTALLY));
            setFlippedVertically(jsonObject.optBoolean(KEY_FLIP_VERTICALLY));
            setIntrinsicHeight(jsonObject.optString(KEY_INTRINSIC_HEIGHT));
            setIntrinsicWidth(jsonObject.optString(KEY_INTRINSIC_WIDTH));
            try {
                // A missing matrix array throws here and is only logged, leaving matrixTemplate
                // and the location, scale and angle fields unchanged.
                matrixTemplate = ConvertUtils.matrixFromJson(jsonObject.getJSONArray(KEY_MATRIX));
                float[] matrixValues = new float[9];
                matrixTemplate.getValues(matrixValues);
                setLocX_init(matrixValues[Matrix.MTRANS_X]);
                setLocY_init(matrixValues[Matrix.MTRANS_Y]);
                setScaleFactor(matrixValues[Matrix.MSCALE_X]);
                setMatrixAngle(getMatrixAngle(matrixTemplate));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The loaded matrix is used at most once: applied only if isSaved was set, then dropped,
        // so later draws rely on the live matrix alone.
        if (matrixTemplate != null) {
            if (isSaved) {
                getMatrix().set(matrixTemplate);
                setSaved(false);
            }
            canvas.concat(getMatrix());
            matrixTemplate = null;
        } else {
            canvas.concat(getMatrix());
        }
        // Drawing at realBounds in the sticker's own space leaves placement, scale and rotation
        // entirely to the matrix.
        drawable.setBounds(realBounds);
        if (bitmapColor != null) {
            // Multiplies each channel by the tint with nothing added; tint #FF0000 keeps red and
            // zeroes green and blue. Color.parseColor throws on text it cannot parse.
            LightingColorFilter lightingColorFilter = new LightingColorFilter(Color.parseColor(bitmapColor), 0);
            drawable.setColorFilter(lightingColorFilter);
        } else {
            // The drawable keeps a filter between draws, so an earlier tint must be cleared.
            drawable.setColorFilter(null);
        }
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public DrawableSticker setAlpha(int alpha) {
        this.alpha = alpha;
        drawable.setAlpha(alpha);
        return this;
    }

    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void release() {
        super.release();
        if (drawable != null) {
            drawable = null;
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public DrawableSticker setBitmap(Bitmap bitmap) {
        // Unlike the Bitmap constructor, reapplies the stored alpha to the new drawable.
        this.bitmap = bitmap;
        drawable = new BitmapDrawable(bitmap);
        realBounds = new Rect(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        return this;
    }

    public String getBitmapColor() {
        return bitmapColor;
    }

    public void setbitmapColor(String bitmapColor) {
        this.bitmapColor = bitmapColor;
    }

    //    Convert Bitmap to base64 string
    public String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 70 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream);
        byte[] byteFormat = stream.toByteArray();
        // get the base 64 string
        String imgString = Base64.encodeToString(byteFormat, Base64.NO_WRAP);
        return imgString;
    }

    //    Convert base64 string to Bitmap
    private Bitmap convertBase64ToBitmap(String base64Data) {
        // Returns null on invalid Base64; BitmapFactory also returns null when the bytes are not
        // an image.
        try {
            byte[] imageAsBytes = Base64.decode(base64Data.getBytes(), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        } catch (IllegalArgumentException e) {
            Log.i("TAG", "convertBase64ToBitmap: error is : " + e.getMessage());
            return null;
        }
    }

}
