/*
 * Icon handler base that ignores touch down and move, and on release flips the view's current
 * sticker using the direction number a subclass returns from getFlipDirection.
 */
package com.JalriBex.xiapostickerview.xiapostickerview;

import android.view.MotionEvent;

public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker(getFlipDirection());
    }

    protected abstract int getFlipDirection();
}
