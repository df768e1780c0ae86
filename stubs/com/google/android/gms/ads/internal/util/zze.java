// Stand-in for com.google.android.gms.ads.internal.util.zze (Google Mobile Ads SDK 20.x internals,
// which no registry serves at that version): the SDK's log; zza logs an error message under "Ads".
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    private zze() {
    }

    public static void zza(String message) {
        Log.e("Ads", message);
    }
}
