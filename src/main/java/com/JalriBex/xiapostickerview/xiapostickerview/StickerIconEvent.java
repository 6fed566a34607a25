/*
 * Callbacks an icon gets for the down, move and up stages of a touch, each receiving the view.
 */
package com.JalriBex.xiapostickerview.xiapostickerview;

import android.view.MotionEvent;

public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
