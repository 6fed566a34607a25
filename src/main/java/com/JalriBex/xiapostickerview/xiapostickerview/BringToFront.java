/*
 * Icon handler that, on release, moves the handled sticker to the end of the static sticker list
 * shared through StickerView and then redraws the view.
 */
package com.JalriBex.xiapostickerview.xiapostickerview;

import android.view.MotionEvent;

public class BringToFront implements StickerIconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {

    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        StickerView.stickers.remove(StickerView.handlingSticker);
        StickerView.stickers.add(StickerView.handlingSticker);
        stickerView.invalidate();
    }
}
