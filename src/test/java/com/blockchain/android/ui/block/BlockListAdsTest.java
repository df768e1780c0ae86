package com.blockchain.android.ui.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bitcoin.blocks.ListItem;
import app.di.Event;
import app.di.ViewIds;
import app.explorer.state.ViewState;
import app.start.AppRun;

import com.blockchain.android.MainActivity;
import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.explorer.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Ads on the BTC block list for a user without the pro purchase: with the remote flags as the
 * bundled force_update_ads.json and the in-app defaults set them, no ad is asked for and no
 * consent either; with pro_ads on and the stored data choosing mediation, MoPub and its consent
 * are set up and the block list asks MoPub for its banner, which does not fill.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class BlockListAdsTest {

    /** Also home's ad test's: the stored data and the remote config back as the app ships them. */
    @After
    public void tearDown() throws Exception {
        // The database outlives the test in this JVM: the bundled data again.
        ForceUpdateAds bundled = new Gson().fromJson(bundledJson(), ForceUpdateAds.class);
        onDatabase(database -> {
            database.skuDao().insert(bundled);
            return null;
        });
        AppRun.stop();
        // The remote config is one instance for the run: back to the in-app defaults.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("premium", false);
        defaults.put("pro_ads", false);
        defaults.put("force_update_ads", "");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
    }

    /** Room refuses the main thread: the query runs on its own thread. */
    private static <T> T onDatabase(Function<LocalBillingDatabase, T> query) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        Thread thread = new Thread(() -> result.set(query.apply(
                LocalBillingDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()))));
        thread.start();
        thread.join();
        return result.get();
    }

    private static String bundledJson() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("force_update_ads.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * pro_ads on, as a fetched remote config would set it, and stored data that chooses
     * mediation (MoPub), once the app's start has stored its own.
     */
    public static void allowMediationAds() throws Exception {
        Map<String, Object> values = new HashMap<>();
        values.put("premium", false);
        values.put("pro_ads", true);
        values.put("force_update_ads", "");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        assertTrue(AppRun.settle(() -> {
            try {
                return onDatabase(database -> database.skuDao().findForceUpdateAds()) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 150));
        ForceUpdateAds mediation = new Gson().fromJson(bundledJson().replace(
                "\"use_mediation\": false", "\"use_mediation\": true"), ForceUpdateAds.class);
        onDatabase(database -> {
            database.skuDao().insert(mediation);
            return null;
        });
    }

    private static BlockFragment openBlockList(MainActivity activity) {
        AppRun.acceptTerms(activity);
        Bundle arguments = new Bundle();
        arguments.putString("type", "BTC");
        activity.navController.navigate(R.id.navigation_block, arguments);
        assertTrue(AppRun.settle(() -> blockRows(activity.findViewById(ViewIds.recyclerView)) >= 3, 150));
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return (BlockFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int blockRows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView height = list.getChildAt(i).findViewById(ViewIds.tvHeight);
            if (height != null && height.getText().toString().matches("\\d+")) {
                rows++;
            }
        }
        return rows;
    }

    private static ViewState adState(BlocksViewModel model) {
        Event<ViewState> event = model.loadState.getValue();
        return event == null ? null : event.peekContent();
    }

    private static boolean listsAnAd(BlocksViewModel model) {
        for (Object item : model.currencyPagedList.getValue().list.snapshot()) {
            if (item instanceof ListItem.AdView) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withTheBundledFlagsTheBlockListShowsNoAd() {
        MainActivity activity = AppRun.start().get();
        BlockFragment fragment = openBlockList(activity);
        BlocksViewModel model = new ViewModelProvider(fragment).get(BlocksViewModel.class);

        assertTrue(AppRun.settle(() -> adState(model) != null, 100));
        assertTrue(adState(model) instanceof ViewState.NonAds);
        assertFalse(listsAnAd(model));
        assertNull(activity.paymentClient);
    }

    @Test
    public void withMediationAllowedMoPubAndItsConsentStartAndTheBannerThatDoesNotFillLeavesTheList()
            throws Exception {
        // A user who accepted the terms on an earlier start: MainActivity sets up the ads in its
        // onCreate. (After a first start's acceptance, restartEvent, one LiveData for the JVM,
        // reaches the activities that earlier tests left as well, and the first of them takes it.)
        allowMediationAds();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("term", true).commit();
        MainActivity activity = AppRun.start().get();
        assertTrue(AppRun.settle(() -> {
            ForceUpdateAds stored = activity.getMainViewModel().getForceUpdateAds().getValue();
            return stored != null && stored.getUseMediation();
        }, 150));

        BlockFragment fragment = openBlockList(activity);
        BlocksViewModel model = new ViewModelProvider(fragment).get(BlocksViewModel.class);

        // MainActivity set up MoPub and its consent: the privacy manager and the consent listener.
        assertNotNull(activity.personalInfoManager);
        assertNotNull(activity.getConsentListener());
        assertTrue(AppRun.settle(() -> activity.getMainViewModel().getAdsReady().getValue() != null, 100));
        // The block list asked MoPub for its banner, and the request's no fill came back to it.
        assertNotNull(model.adsLoader.getMopubNative());
        assertTrue(adState(model) instanceof ViewState.Failed);
        assertEquals("No ads found.", ((ViewState.Failed) adState(model)).message);
        assertFalse(listsAnAd(model));
        assertNull(activity.paymentClient);
    }
}
