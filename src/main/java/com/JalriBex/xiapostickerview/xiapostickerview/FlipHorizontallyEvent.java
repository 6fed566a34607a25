/*
 * Flip handler whose release passes direction 1 to flipCurrentSticker.
 */
package com.JalriBex.xiapostickerview.xiapostickerview;

public class FlipHorizontallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 1;
    }
}
