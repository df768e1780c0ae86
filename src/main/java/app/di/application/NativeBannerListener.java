/*
 * Swaps a freshly loaded native ad into the send screen's banner area. It hides the pro group,
 * shows the banner container, stops the placeholder animation and makes the ad view the
 * container's only child.
 */
package app.di.application;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import app.ads.AdLoadListener;
import app.di.ViewIds;
import app.util.ViewExtensionsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.alrozo.wallet.ui.send.SendCoinFragment;

public final class NativeBannerListener implements AdLoadListener {
    public final SendCoinFragment fragment;

    public NativeBannerListener(SendCoinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded(View view) {
        SendCoinFragment fragment = this.fragment;
        // An ad can arrive after the fragment has lost its activity. Views are touched only while
        // getActivity() and getContext() are non-null.
        if (fragment.getActivity() != null && fragment.getContext() != null) {
            ViewExtensionsKt.setGone((Group) fragment.findCachedViewById(ViewIds.viewPro));
            // The container is shown, then emptied and given the ad at index 0, so repeated loads
            // replace the previous ad instead of stacking on top of it.
            ViewExtensionsKt.setVisible((LinearLayout) fragment.findCachedViewById(ViewIds.nativeBannerContainer));
            ((LottieAnimationView) fragment.findCachedViewById(ViewIds.viewAnimation)).cancelAnimation();
            ((LinearLayout) fragment.findCachedViewById(ViewIds.nativeBannerContainer)).removeAllViews();
            ((LinearLayout) fragment.findCachedViewById(ViewIds.nativeBannerContainer)).addView(view, 0);
        }
    }

    /**
     * A failed load changes nothing, so whatever the banner area showed before stays in place.
     */
    @Override
    public void onAdFailed(String error) {
    }
}
