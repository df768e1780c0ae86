// Stand-in for com.google.android.gms.ads.mediation.MediationAdapter (Google Mobile Ads SDK 20.x,
// which no registry serves at that version): a mediation network's adapter.
package com.google.android.gms.ads.mediation;

public interface MediationAdapter {
    void onDestroy();

    void onPause();

    void onResume();
}
