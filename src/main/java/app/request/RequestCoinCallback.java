/*
 * Swaps a freshly loaded ad into the request-coin screen. When the fragment's F() and B() both
 * return non-null, it hides the viewPro group, shows the native banner container, cancels the
 * viewAnimation Lottie animation and replaces the container's children with the ad view. A failed
 * load changes nothing, so the screen keeps what it already showed.
 */
package app.request;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.alrozo.wallet.ui.request.RequestCoinFragment;

import app.ads.AdLoadListener;
import com.blockchain.explorer.wallet.R;
import app.util.ViewExtensionsKt;

import i0.y.c.k;

public final class RequestCoinCallback implements AdLoadListener {
	public final RequestCoinFragment fragment;

	@Override
	public void onAdFailed(String message) {
	}

	@Override
	public void onAdLoaded(View view) {
		k.e(view, "view");
		RequestCoinFragment fragment = this.fragment;
		v1.f.b logger = RequestCoinFragment.log;
		// Unless both calls return non-null, the whole swap is skipped and the views stay
		// untouched.
		if (fragment.F() != null && fragment.B() != null) {
			ViewExtensionsKt.setGone((Group) fragment.findCachedViewById(R.id.viewPro));
			// The same container id is used for every lookup below, and clearing it before adding
			// at index 0 leaves at most one ad inside it.
			int containerId = R.id.nativeBannerContainer;
			ViewExtensionsKt.setVisible((LinearLayout) fragment.findCachedViewById(containerId));
			((LottieAnimationView) fragment.findCachedViewById(R.id.viewAnimation)).cancelAnimation();
			((LinearLayout) fragment.findCachedViewById(containerId)).removeAllViews();
			((LinearLayout) fragment.findCachedViewById(containerId)).addView(view, 0);
		}
	}

	public RequestCoinCallback(RequestCoinFragment fragment) {
		this.fragment = fragment;
	}
}
