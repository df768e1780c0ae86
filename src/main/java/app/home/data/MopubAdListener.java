/*
 * Ad load callbacks that route the outcome to the fragment's adLoader. A loaded view goes to
 * showAd. A failure hides the ad and passes the error, behind a fixed prefix, to x1.a.a.d_5.c.
 * With a null adLoader, either case leaves only the message call.
 */
package app.home.data;

import android.view.View;

import app.ads.AdLoadListener;
import app.ads.AdsAdapter;

import d.c.b.a.a;

public final class MopubAdListener implements AdLoadListener {
    public MopubAdListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onAdFailed(String errorString) {
        String message = a.z("Mopub: ", errorString);
        x1.a.a.d_5.c(message, new Object[0]);
        AdsAdapter adsAdapter = this.home.adLoader;
        if (adsAdapter != null) {
            adsAdapter.hideAd();
        }

    }

    @Override
    public void onAdLoaded(View view) {
        i0.y.c.k.e(view, "view");
        AdsAdapter adsAdapter = this.home.adLoader;
        if (adsAdapter != null) {
            adsAdapter.showAd(view);
        }

        x1.a.a.d_5.a("Mopub: Load", new Object[0]);
    }

    public final HomeFragment home;
}
