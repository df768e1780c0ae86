package app.ui.ads;

import android.content.Context;
import android.widget.FrameLayout;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * The frame of a native ad placeholder row: a loaded Audience Network ad is rendered into it with
 * the native banner template, in place of what it showed before.
 */
public class NativeAdFrame extends FrameLayout {
    public NativeAdFrame(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAdBase ad) {
        removeAllViews();
        if (ad instanceof NativeBannerAd) {
            addView(NativeBannerAdView.render(getContext(), (NativeBannerAd) ad, NativeBannerAdView.Type.HEIGHT_100));
        }
    }
}
