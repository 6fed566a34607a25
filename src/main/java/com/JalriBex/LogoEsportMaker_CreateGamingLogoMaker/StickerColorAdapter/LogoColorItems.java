/*
 * Holds one int that StickersColorsAdapter applies as a swatch's background resource.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.StickerColorAdapter;

public class LogoColorItems {
    int imageColor;

    public int getImageColor() {
        return imageColor;
    }

    public void setImageColor(int imageColor) {
        this.imageColor = imageColor;
    }

}
