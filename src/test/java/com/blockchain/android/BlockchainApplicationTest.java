/*
 * Checks what the application stores at start when the remote config is not fetched. It polls the
 * billing database's force-update and ads row until one appears, then compares its fields with the
 * bundled values: version 1, every flag false, and the home banner placement id.
 */
package com.blockchain.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Application's start: with no remote config to fetch, the bundled ads config is stored. */
@RunWith(RobolectricTestRunner.class)
public class BlockchainApplicationTest {

    @Test
    public void aFailedRemoteFetchStoresTheBundledForceUpdateAndAdsConfig() throws Exception {
        BlockchainApplication application = (BlockchainApplication) RuntimeEnvironment.getApplication();
        app.data.livedata.BillingDao dao = LocalBillingDatabase.Companion.getInstance(application).skuDao();
        // Each query runs on its own worker thread, so it never runs on the main looper's thread.
        // Before each query the main looper is idled so the application's start work can advance.
        ExecutorService reader = Executors.newSingleThreadExecutor();
        ForceUpdateAds stored = null;
        // At most 150 rounds of a 20 millisecond sleep each, about three seconds, before giving up
        // with stored still null.
        for (int i = 0; i < 150 && stored == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            stored = reader.submit(dao::findForceUpdateAds).get();
            Thread.sleep(20);
        }
        // Shutting the executor down ends its thread once polling stops.
        reader.shutdown();

        assertNotNull(stored);
        assertEquals(1, stored.getVersion());
        assertFalse(stored.getForceUpdateRequired());
        assertFalse(stored.getUseMediation());
        assertFalse(stored.getUseAdmob());
        assertEquals("home_banner_native", stored.getAdsPlacementId().getHomeBannerNative());
    }
}
