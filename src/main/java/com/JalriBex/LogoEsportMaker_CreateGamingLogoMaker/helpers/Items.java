/*
 * Holds one list entry and builds lists from typed resource arrays. fromArray reads each entry's
 * resource id. A reference fills image and image2 with the same id, while a plain string gives id
 * 0 and becomes the style. Each caller then reads whichever field its list needs.
 */
package com.JalriBex.LogoEsportMaker_CreateGamingLogoMaker.helpers;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;

/**
 * One entry of the editor's lists: image and image2 are drawable resource ids (the picture, and
 * the swatch that colour lists show), style a font path under the app's assets.
 */
public class Items {
    int image, image2;
    String style;

    public Items(int image, int image2, String style) {
        this.image = image;
        this.image2 = image2;
        this.style = style;
    }

    /**
     * One item per entry of a resource array: a drawable entry gives both images, a string entry
     * the style.
     */
    public static ArrayList<Items> fromArray(Context context, int arrayId) {
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        ArrayList<Items> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            int id = array.getResourceId(i, 0);
            // For example, a drawable reference gives (id, id, null), and a string entry
            // "fonts/a.ttf" gives (0, 0, "fonts/a.ttf").
            items.add(new Items(id, id, id == 0 ? array.getString(i) : null));
        }
        // recycle hands the TypedArray back to the resources, so it must not be read after this
        // line.
        array.recycle();
        return items;
    }

    public int getImage() {
        return image;
    }

    public int getImage2() {
        return image2;
    }

    public String getStyle() {
        return style;
    }
}
