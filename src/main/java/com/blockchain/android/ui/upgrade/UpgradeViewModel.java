/*
 * Connects a view model to a billing repository. The constructor builds a client for the
 * repository, connects it, opens the local database, reads the repository's lazy sources and
 * queries purchases. It then exposes the repository's live data alongside force-update ad data
 * read from the database for the given context. onCleared tears the same client down, so it relies
 * on the constructor having completed.
 */
package com.blockchain.android.ui.upgrade;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.Purchase;
import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.billing.AugmentedSkuDetails;

import app.billing.disburse.BillingRepository;
import app.data.livedata.BillingDao;
import app.di.Event;
import d.c.a.a.c;
import d.c.a.a.d_2;
import d.c.a.a.g;
import d.c.a.a.s;

import i0.y.c.k;

import java.util.List;
import java.util.Objects;

import m1.r.g0;
import m1.r.t0;

public final class UpgradeViewModel extends t0 {

  public final BillingDao forceUpdateAdsDao;
  public final g0<Event<String>> messageSource;
  public final LiveData<Event<Purchase>> purchases;
  public final LiveData<Event<g>> billingResults;
  public final LiveData<ForceUpdateAds> forceUpdateAds;
  public final LiveData<Event<String>> messages;
  public final LiveData<List<AugmentedSkuDetails>> skuDetails;
  public final BillingRepository billingRepository;

  public UpgradeViewModel(BillingRepository billingRepository, Context context) {
    k.e(billingRepository, "billingRepository");
    k.e(context, "context");
    this.billingRepository = billingRepository;
    x1.a.a.d_5.a("startDataSourceConnections", new Object[0]);
    Context applicationContext = billingRepository.application.getApplicationContext();
    // Construction fails fast with IllegalArgumentException when the application context is null,
    // before any client or database is set on the repository.
    if (applicationContext == null) {
      throw new IllegalArgumentException("Please provide a valid Context.");
    }
    d_2 billingClient = new d_2(null, applicationContext, billingRepository);
    k.d(billingClient, "BillingClient.newBuilder\u2026setListener(this).build()");
    // The client is stored on the repository before connect() is called, and the database before
    // the lazy sources are read and queryPurchases() runs.
    billingRepository.playStoreBillingClient = billingClient;
    billingRepository.connect();
    LocalBillingDatabase.Companion companion = LocalBillingDatabase.Companion;
    billingRepository.localBillingDatabase = companion.getInstance(billingRepository.application);
    skuDetails = (LiveData) billingRepository.skuDetailsLiveData.getValue();
    // Reading the lazy value sets up the pending purchases source.
    LiveData pendingPurchases = (LiveData) billingRepository.pendingPurchases.getValue();
    billingRepository.queryPurchases();
    messages = billingRepository.messages;
    billingResults = billingRepository.billingResults;
    purchases = billingRepository.purchases;
    // messageSource starts empty and is not fed from the repository here.
    messageSource = new g0<>();
    forceUpdateAdsDao = companion.getInstance(context).skuDao();
    forceUpdateAds = forceUpdateAdsDao.getForceUpdateAds();
  }

  @Override
  public void onCleared() {
    super.onCleared();
    BillingRepository billingRepository = this.billingRepository;
    Objects.requireNonNull(billingRepository);
    x1.a.a.d_5.a("endDataSourceConnections", new Object[0]);
    c billingClient = billingRepository.playStoreBillingClient;
    // If the client was never set, k.l is called with the field name and throw null ends the
    // method.
    if (billingClient == null) {
      k.l("playStoreBillingClient");
      throw null;
    }
    d_2 client = (d_2) billingClient;
    try {
      client.d_5.a();
      if (client.g != null) {
        s conn = client.g;
        synchronized (conn.a_5) {
          conn.I = null;
          conn.b = true;
        }
      }
      // Unbinding needs both the connection and f to be set; the connection field is then cleared,
      // so a repeated call skips this step.
      if (!(client.g == null || client.f == null)) {
        d.g.b.c.g.g.a.a("BillingClient", "Unbinding from service.");
        client.e.unbindService(client.g);
        client.g = null;
      }

      client.f = null;
      if (client.t_2 != null) {
        client.t_2.shutdownNow();
        client.t_2 = null;
      }
    } catch (Exception e) {
      String valueOf = String.valueOf(e);
      // The buffer is presized to the message length plus 48, the exact length of the fixed
      // prefix.
      d.g.b.c.g.g.a.b("BillingClient",
          new StringBuilder(valueOf.length() + 48)
              .append("There was an exception while ending connection: ")
              .append(valueOf)
              .toString());
    } finally {
      // Runs whether or not teardown threw, so a_5 ends as 3 in both cases.
      client.a_5 = 3;
    }
  }

}
