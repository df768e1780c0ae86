// Stand-in for com.google.android.gms.ads.mediation.customevent.CustomEvent (Google Mobile Ads SDK
// 20.x, which no registry serves at that version): an app's own mediation event.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEvent {
    void onDestroy();

    void onPause();

    void onResume();
}
