/*
 * When a banner view loads, swaps the address screen's pro section and animation for that banner
 * inside the native banner container. A failed load changes nothing.
 */
package app.wallet.ui.transactions;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import app.ads.AdLoadListener;
import app.util.ViewExtensionsKt;
import app.di.ViewIds;

import com.airbnb.lottie.LottieAnimationView;
import com.alrozo.wallet.ui.main.YourAddressFragment;

public final class YourAddressBannerCallback implements AdLoadListener {
  public final YourAddressFragment fragment;

  public YourAddressBannerCallback(YourAddressFragment fragment) {
    this.fragment = fragment;
  }

  // swaps the pro view for the loaded banner
  @Override
  public void onAdLoaded(View view) {
    i0.y.c.k.e(view, "view");
    YourAddressFragment fragment = this.fragment;
    int flags = YourAddressFragment.UNUSED_TAG_ID;
    // The swap happens only when B() and F() both return non-null; otherwise the loaded view is
    // dropped.
    if (fragment.B() != null && fragment.F() != null) {
      ViewExtensionsKt.setGone((Group) fragment.findCachedView(ViewIds.viewPro));
      // The container is made visible and the animation is stopped. The container is then emptied
      // so that the new banner, at index 0, is its only child even after repeated loads.
      int nativeBannerContainer = ViewIds.nativeBannerContainer;
      ViewExtensionsKt.setVisible((LinearLayout) fragment.findCachedView(nativeBannerContainer));
      ((LottieAnimationView) fragment.findCachedView(ViewIds.viewAnimation)).cancelAnimation();
      ((LinearLayout) fragment.findCachedView(nativeBannerContainer)).removeAllViews();
      ((LinearLayout) fragment.findCachedView(nativeBannerContainer)).addView(view, 0);
    }
  }

  @Override
  public void onAdFailed(String message) {
  }
}
