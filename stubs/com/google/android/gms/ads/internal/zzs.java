// Stand-in for com.google.android.gms.ads.internal.zzs (Google Mobile Ads SDK 20.x internals, which
// no registry serves at that version): the SDK's holder of its client singletons. zzc() gives the
// utilities, zzd() the web view factory's entry, which makes nothing here.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzr;

public final class zzs {
    private static final zzr UTIL = new zzr();
    private static final Object WEB_VIEW_FACTORY = new Object();

    private zzs() {
    }

    public static zzr zzc() {
        return UTIL;
    }

    public static Object zzd() {
        return WEB_VIEW_FACTORY;
    }
}
