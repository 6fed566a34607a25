/*
 * Flip handler whose release passes direction 2 to flipCurrentSticker.
 */
package com.JalriBex.xiapostickerview.xiapostickerview;

public class FlipVerticallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 2;
    }
}
