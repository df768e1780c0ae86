// Plain stand-in for com.bumptech.glide.Glide (Glide 4.12 is not served by any registry here).
// Only the members the app calls: get(context) gives the one Glide of the process, and
// clearMemory empties its memory cache; with(view) starts a load into a view. This stand-in loads
// no images, so its memory cache holds nothing and there is nothing to empty.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class Glide {
    private static volatile Glide glide;

    private Glide() {
    }

    public static Glide get(Context context) {
        if (glide == null) {
            synchronized (Glide.class) {
                if (glide == null) {
                    glide = new Glide();
                }
            }
        }
        return glide;
    }

    public void clearMemory() {
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
