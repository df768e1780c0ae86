/*
 * Ad load listener for the markets screen: when an ad view arrives, it hides the viewPro group,
 * shows the native banner container, stops the viewAnimation Lottie animation and makes the ad
 * view the container's only child. A failed load changes nothing.
 */
package app.market.candles;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.blockchain.android.ui.binance.MarketsFragment;

import app.ads.AdLoadListener;
import app.di.ViewIds;
import app.util.ViewExtensionsKt;

import java.text.DecimalFormat;

import kotlin.jvm.internal.Intrinsics;

public final class MarketsBannerCallback implements AdLoadListener {

  public final MarketsFragment fragment;

  @Override public void onAdLoaded(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    MarketsFragment marketsFragment = this.fragment;
    DecimalFormat decimalFormat = MarketsFragment.PRICE_FORMAT;
    // Only touch the views while the fragment is attached and its view exists
    if (marketsFragment.getActivity() != null && marketsFragment.getView() != null) {
      // Each lookup calls getView again; the check above guarantees a non-null view here.
      ViewExtensionsKt.setGone((Group) marketsFragment.getView().findViewById(ViewIds.viewPro));
      ViewExtensionsKt.setVisible((LinearLayout) marketsFragment.getView().findViewById(ViewIds.nativeBannerContainer));
      ((LottieAnimationView) marketsFragment.getView().findViewById(ViewIds.viewAnimation)).cancelAnimation();
      ((LinearLayout) marketsFragment.getView().findViewById(ViewIds.nativeBannerContainer)).removeAllViews();
      ((LinearLayout) marketsFragment.getView().findViewById(ViewIds.nativeBannerContainer)).addView(view, 0);
    }
  }

  @Override public void onAdFailed(String str) {
  }

  public MarketsBannerCallback(MarketsFragment fragment) {
    this.fragment = fragment;
  }
}
