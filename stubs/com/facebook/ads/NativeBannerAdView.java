// Stand-in for com.facebook.ads.NativeBannerAdView (Audience Network SDK; the served 5.8.0 loads
// its implementation from a bundled DEX at run time, which the JVM cannot): Facebook's native
// banner template. render gives a frame of the type's height in the attributes' background; a
// stand-in ad has no assets to draw in it.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class NativeBannerAdView {

    public static View render(Context context, NativeBannerAd ad, Type type) {
        return render(context, ad, type, null);
    }

    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        FrameLayout frame = new FrameLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(type.getHeight() * density)));
        if (attributes != null) frame.setBackgroundColor(attributes.getBackgroundColor());
        return frame;
    }

    public enum Type {
        HEIGHT_50(50), HEIGHT_100(100), HEIGHT_120(120);

        private final int height;

        Type(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }
    }
}
