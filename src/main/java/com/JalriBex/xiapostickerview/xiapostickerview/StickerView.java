/*
 * Keeps all stickers and the selection in two static fields, so the canvas and the layer list
 * share them. Each new view clears them in its constructor. A gesture is tracked by mode.
 * ACTION_DOWN picks an icon of the selected sticker, or else the topmost sticker under the finger.
 * Later moves then drag it, zoom and rotate it, or forward to the icon's event. Every move
 * rebuilds the matrix from downMatrix, the copy taken when the gesture or its second finger began,
 * so the changes are measured from that start rather than added step by step.
 */
package com.JalriBex.xiapostickerview.xiapostickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.JalriBex.xiapostickerview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The canvas that stickers are placed on. Touch selects the topmost sticker under the finger and
 * drags it; two fingers zoom and rotate it. The selected sticker shows icons at its corners and
 * edges, whose StickerIconEvent is called on press, move and release.
 */
public class StickerView extends View {
    /**
     * Every sticker on the canvas, drawn in list order, so the last is on top. Shared by the
     * canvas and the layer list; a new canvas starts it empty.
     */
    public static List<Sticker> stickers = new ArrayList<>();
    /**
     * The selected sticker, or null.
     */
    public static Sticker handlingSticker;

    /**
     * NONE ignores moves, DRAG translates, ZOOM scales and rotates with two fingers, and ICON
     * forwards events to the pressed icon.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, ICON = 3;

    /**
     * Points of a sticker's box, in its own coordinates as fractions of width and height: the four
     * corners clockwise from top left, then the middles of the top and bottom edges.
     */
    private static final float[] BOX_POINTS = {0, 0, 1, 0, 1, 1, 0, 1, 0.5f, 0, 0.5f, 1};

    private final List<StickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private final PointF midPoint = new PointF();
    /**
     * This is both half the drawn size of each icon and its hit radius in iconAt. For example, at
     * density 3 it is 36 px, so icons are drawn as 72 px squares.
     */
    private final float iconRadius;
    /**
     * downX and downY are where the first finger landed. oldDistance and oldRotation are the
     * baseline that zoomAndRotate compares against.
     */
    private float downX, downY, oldDistance, oldRotation;
    private int mode = NONE;
    private StickerIcon currentIcon;
    private OnStickerOperationListener onStickerOperationListener;

    /**
     * Optional: told when the selected sticker's zoom ends, by the rotate icon or by two fingers.
     */
    public interface OnStickerOperationListener {
        void onStickerZoomFinished(Sticker sticker);
    }

    private static class StickerIcon {
        final Drawable drawable;
        final StickerIconEvent event;
        /**
         * This is the index, 0 to 5, of the BOX_POINTS pair the icon sits on. onDraw and iconAt
         * read its x at point * 2 and its y at point * 2 + 1.
         */
        final int point;

        StickerIcon(Drawable drawable, StickerIconEvent event, int point) {
            this.drawable = drawable;
            this.event = event;
            this.point = point;
        }
    }

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clearing the static list and selection means a new canvas starts without the stickers of
        // an earlier one.
        stickers.clear();
        handlingSticker = null;
        iconRadius = 12 * getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        // The last argument places the icons: delete at top left, horizontal flip at top right,
        // rotate at bottom right, bring-to-front at bottom left, vertical flip at top middle, and
        // both-ways flip at bottom middle. iconAt checks them in this order, so where icons
        // overlap on a small sticker the earlier one wins.
        addIcon(R.drawable.sticker_delete, new DeleteIconEvent(), 0);
        addIcon(R.drawable.sticker_flip_horizontal, new FlipHorizontallyEvent(), 1);
        addIcon(R.drawable.sticker_rotate, new RotateIconEvent(), 2);
        addIcon(R.drawable.sticker_front, new BringToFront(), 3);
        addIcon(R.drawable.sticker_flip_vertical, new FlipVerticallyEvent(), 4);
        addIcon(R.drawable.sticker_flip_both, new FlipBothDirectionsEvent(), 5);
    }

    private void addIcon(int drawableId, StickerIconEvent event, int point) {
        icons.add(new StickerIcon(getContext().getDrawable(drawableId), event, point));
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener onStickerOperationListener) {
        this.onStickerOperationListener = onStickerOperationListener;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    /**
     * Adds the sticker centred, its longer side half the canvas's shorter side, and selects it.
     * The canvas must be laid out.
     */
    public void addSticker(Sticker sticker) {
        // For example, on a 1000×800 canvas a 200×100 bitmap gets scale 400 / 200 = 2. It is
        // translated to (400, 350), so its centre is (500, 400). It is then scaled about the
        // canvas centre to a centred 400×200 box.
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(sticker.getWidth(), sticker.getHeight());
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.getMatrix().postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    public void removeCurrentSticker() {
        // When nothing is selected, remove(null) leaves the list as it was.
        stickers.remove(handlingSticker);
        handlingSticker = null;
        invalidate();
    }

    /**
     * Flips the selected sticker about its centre: 1 horizontally, 2 vertically, 3 both.
     */
    public void flipCurrentSticker(int direction) {
        if (handlingSticker == null) {
            return;
        }
        // preScale acts before the rest of the matrix, so the pivot is given in the sticker's own
        // coordinates. The flip therefore happens inside its box and the sticker stays in place on
        // screen.
        float centerX = handlingSticker.getWidth() / 2f, centerY = handlingSticker.getHeight() / 2f;
        // The direction is read as bits, so 3 sets both and flips both ways in one call.
        if ((direction & 1) != 0) {
            handlingSticker.getMatrix().preScale(-1, 1, centerX, centerY);
            handlingSticker.setFlippedHorizontally(!handlingSticker.isFlippedHorizontally());
        }
        if ((direction & 2) != 0) {
            handlingSticker.getMatrix().preScale(1, -1, centerX, centerY);
            handlingSticker.setFlippedVertically(!handlingSticker.isFlippedVertically());
        }
        invalidate();
    }

    /**
     * Zooms and rotates the selected sticker about its centre so that the point the rotate icon
     * was pressed at follows the event.
     */
    public void rotateCurrentSticker(MotionEvent event) {
        // The pivot and baseline come from ACTION_DOWN on the icon, taken at the sticker's centre.
        // For example, dragging the icon to twice its starting distance doubles the size, and
        // circling it 30° turns the sticker 30°.
        zoomAndRotate(distance(midPoint.x, midPoint.y, event.getX(), event.getY()),
                rotation(midPoint.x, midPoint.y, event.getX(), event.getY()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            if (sticker.isVisible()) {
                sticker.draw(canvas);
            }
        }
        float[] points = selectionPoints();
        if (points == null) {
            return;
        }
        // Steps i = 0, 2, 4 and 6 join each corner to the next. The modulo makes the last edge run
        // from bottom left back to top left. The two middle points are used only for icons.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(points[i], points[i + 1], points[(i + 2) % 8], points[(i + 3) % 8], borderPaint);
        }
        for (StickerIcon icon : icons) {
            float x = points[icon.point * 2], y = points[icon.point * 2 + 1];
            // Bounds are set on every draw because the points move with the sticker.
            icon.drawable.setBounds((int) (x - iconRadius), (int) (y - iconRadius), (int) (x + iconRadius), (int) (y + iconRadius));
            icon.drawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Icons are hit-tested first, so a press on an icon that lies over another sticker
                // acts on the icon instead of selecting that sticker.
                currentIcon = iconAt(downX, downY);
                if (currentIcon != null) {
                    mode = ICON;
                    // iconAt returns non-null only while a sticker is selected, so handlingSticker
                    // is set here. Its centre is mapped to the canvas to serve as the pivot and
                    // baseline for the rotate icon.
                    float[] center = {handlingSticker.getWidth() / 2f, handlingSticker.getHeight() / 2f};
                    handlingSticker.getMatrix().mapPoints(center);
                    startTransform(center[0], center[1], distance(center[0], center[1], downX, downY),
                            rotation(center[0], center[1], downX, downY));
                    currentIcon.event.onActionDown(this, event);
                } else {
                    // Any down that misses the icons resets the selection, so a tap on empty
                    // canvas deselects and hides the box.
                    handlingSticker = stickerAt(downX, downY);
                    mode = handlingSticker == null ? NONE : DRAG;
                    if (handlingSticker != null) {
                        downMatrix.set(handlingSticker.getMatrix());
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a zoom; a third finger is ignored. The pivot is
                // the midpoint between the first two fingers and stays fixed for the whole
                // gesture.
                if (handlingSticker != null && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    float x0 = event.getX(0), y0 = event.getY(0), x1 = event.getX(1), y1 = event.getY(1);
                    startTransform((x0 + x1) / 2, (y0 + y1) / 2, distance(x0, y0, x1, y1), rotation(x0, y0, x1, y1));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Mode is DRAG only when a sticker was found, so handlingSticker is not null here.
                // A locked sticker stays put but remains selected.
                if (mode == DRAG && !handlingSticker.isLock()) {
                    handlingSticker.getMatrix().set(downMatrix);
                    handlingSticker.getMatrix().postTranslate(event.getX() - downX, event.getY() - downY);
                } else if (mode == ZOOM && event.getPointerCount() >= 2) {
                    zoomAndRotate(distance(event.getX(0), event.getY(0), event.getX(1), event.getY(1)),
                            rotation(event.getX(0), event.getY(0), event.getX(1), event.getY(1)));
                } else if (mode == ICON) {
                    currentIcon.event.onActionMove(this, event);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture. The finger still down does not resume
                // dragging until a new ACTION_DOWN.
                if (mode == ZOOM && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerZoomFinished(handlingSticker);
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                if (mode == ICON) {
                    // The icon gets the up only while mode is still ICON. If a second finger
                    // lifted first, mode is already NONE and the icon gets no up.
                    currentIcon.event.onActionUp(this, event);
                }
                mode = NONE;
                break;
        }
        // The view redraws after every event and always returns true, so it receives the whole
        // gesture.
        invalidate();
        return true;
    }

    private void startTransform(float midX, float midY, float distance, float rotation) {
        midPoint.set(midX, midY);
        oldDistance = distance;
        oldRotation = rotation;
        downMatrix.set(handlingSticker.getMatrix());
    }

    private void zoomAndRotate(float distance, float rotation) {
        // oldDistance is 0 when the baseline points coincide, and dividing by it would give an
        // infinite scale.
        if (handlingSticker == null || handlingSticker.isLock() || oldDistance == 0) {
            return;
        }
        // For example, if the fingers start 100 px apart at 0° and are now 150 px apart at 30°,
        // the matrix becomes downMatrix scaled by 1.5 and rotated by 30° about midPoint.
        float scale = distance / oldDistance;
        Matrix matrix = handlingSticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, midPoint.x, midPoint.y);
        matrix.postRotate(rotation - oldRotation, midPoint.x, midPoint.y);
    }

    /**
     * The selected sticker's box points on the canvas, or null while nothing visible is selected.
     */
    private float[] selectionPoints() {
        if (handlingSticker == null || !handlingSticker.isVisible()) {
            return null;
        }
        float[] points = new float[BOX_POINTS.length];
        for (int i = 0; i < points.length; i += 2) {
            // The fractions are scaled to the sticker's size before mapping. For example, a
            // 200×100 sticker puts its top middle at (100, 0).
            points[i] = BOX_POINTS[i] * handlingSticker.getWidth();
            points[i + 1] = BOX_POINTS[i + 1] * handlingSticker.getHeight();
        }
        handlingSticker.getMatrix().mapPoints(points);
        return points;
    }

    private StickerIcon iconAt(float x, float y) {
        float[] points = selectionPoints();
        if (points != null) {
            for (StickerIcon icon : icons) {
                if (distance(points[icon.point * 2], points[icon.point * 2 + 1], x, y) <= iconRadius) {
                    return icon;
                }
            }
        }
        return null;
    }

    /**
     * The topmost visible sticker whose box holds the point, or null.
     */
    private Sticker stickerAt(float x, float y) {
        Matrix inverse = new Matrix();
        // The loop runs from the end of the list, the top of the drawing order, so the topmost
        // sticker wins where boxes overlap. A sticker whose matrix cannot be inverted, such as one
        // scaled to 0, is skipped.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            float[] point = {x, y};
            if (sticker.isVisible() && sticker.getMatrix().invert(inverse)) {
                inverse.mapPoints(point);
                // The test is made in the sticker's own box, so a rotated or flipped sticker is
                // hit only inside its real outline, not its screen bounding box.
                if (point[0] >= 0 && point[0] <= sticker.getWidth() && point[1] >= 0 && point[1] <= sticker.getHeight()) {
                    return sticker;
                }
            }
        }
        return null;
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.hypot(x1 - x0, y1 - y0);
    }

    private static float rotation(float x0, float y0, float x1, float y1) {
        // This is the angle in degrees from the first point to the second, from -180 to 180.
        // Screen y grows downward, so rising values turn clockwise.
        return (float) Math.toDegrees(Math.atan2(y1 - y0, x1 - x0));
    }
}
