/*
 * Stateless singleton callback that ignores the ForceUpdateAds value it receives and passes the
 * fixed text "AAA: get" to x1.a.a.d_5.a.
 */
package app.home.data;

import com.blockchain.android.model.ads.ForceUpdateAds;

import m1.r.h0;

import x1.a.a;

public final class AdsLogObserver<T> implements h0<ForceUpdateAds> {
    public static final AdsLogObserver INSTANCE = new AdsLogObserver();

    @Override
    public final void d(ForceUpdateAds forceUpdateAds) {
        a.d_5.a("AAA: get", new Object[0]);
    }
}
