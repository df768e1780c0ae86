// Stand-in for com.google.android.gms.ads.mediation.NetworkExtras (Google Mobile Ads SDK 20.x,
// which no registry serves at that version): extras an ad request carries for one network.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
