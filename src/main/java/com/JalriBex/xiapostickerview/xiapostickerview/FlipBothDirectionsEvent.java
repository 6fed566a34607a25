/*
 * Flip handler whose release passes direction 3 to flipCurrentSticker.
 */
package com.JalriBex.xiapostickerview.xiapostickerview;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 3;
    }
}
