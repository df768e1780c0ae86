// Stand-in for com.google.android.gms.internal.ads.zzbbq (Google Mobile Ads SDK 20.x internals,
// which no registry serves at that version): the SDK's version info that ad web views are made
// with.
package com.google.android.gms.internal.ads;

public final class zzbbq {
    public final String versionString;

    public zzbbq(String versionString) {
        this.versionString = versionString;
    }
}
