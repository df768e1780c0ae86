/*
 * Collects search ad request options through chained calls that each return this. Adapter extras
 * bundles and network extras go into the held j1, and zzd keeps the query string in b.
 */
package com.google.android.gms.ads.search;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.NetworkExtras;
import com.google.android.gms.ads.mediation.customevent.CustomEvent;

import ads.mediation.bridge.j1;

public final class zzc {
  public final j1 a = new j1();
  public String b;

  public final zzc zzb(
      Class<? extends MediationAdapter> mediationAdapter, Bundle bundle) {
    // Bundles are keyed by the adapter's class name, so a second call for the same class replaces
    // the earlier bundle.
    this.a.b.putBundle(mediationAdapter.getName(), bundle);
    return this;
  }

  public final zzc zza(NetworkExtras extras) {
    this.a.a(extras);
    return this;
  }

  public final zzc zzc(
      Class<? extends CustomEvent> customEventAdapter, Bundle bundle) {
    this.a.b(customEventAdapter, bundle);
    return this;
  }

  public final zzc zzd(String query) {
    this.b = query;
    return this;
  }

}
