/*
 * Ad load callback for a SearchFragment: when a banner view arrives it hides the viewPro group and
 * shows the native banner container holding just that view, while a failed load changes nothing.
 */
package app.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.blockchain.android.ui.search.SearchFragment;

import app.ads.AdLoadListener;
import app.di.ViewIds;
import app.util.ViewExtensionsKt;

public final class SearchBannerListener implements AdLoadListener {
    public final SearchFragment fragment;

    // Replaces the pro view with the loaded native banner.
    @Override
    public void onAdLoaded(final View view) {
        SearchFragment fragment = this.fragment;
        // The banner is dropped unless fragment.getActivity() is non-null and an ad loader is set.
        if (fragment.getActivity() != null && fragment.getAdsHelper() != null) {
            // The viewPro group is hidden before the container is made visible, and the
            // viewAnimation animation is cancelled in the same pass.
            ViewExtensionsKt.setGone((Group) fragment.findCachedViewById(ViewIds.viewPro));
            // The container is cleared before the add, so repeated loads leave only the newest
            // banner at index 0 instead of stacking them.
            int nativeBannerContainer = ViewIds.nativeBannerContainer;
            ViewExtensionsKt.setVisible((LinearLayout) fragment.findCachedViewById(nativeBannerContainer));
            ((LottieAnimationView) fragment.findCachedViewById(ViewIds.viewAnimation)).cancelAnimation();
            ((LinearLayout) fragment.findCachedViewById(nativeBannerContainer)).removeAllViews();
            ((LinearLayout) fragment.findCachedViewById(nativeBannerContainer)).addView(view, 0);
        }
    }

    /**
     * A failed load leaves the views as they are and the message is ignored.
     */
    @Override
    public void onAdFailed(final String message) {
    }

    public SearchBannerListener(final SearchFragment fragment) {
        this.fragment = fragment;
    }
}
