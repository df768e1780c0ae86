package com.blockchain.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceManager;

import app.start.AppRun;

import com.blockchain.android.MainActivity;
import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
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

/**
 * Home's banner: once the activity has set up the ad SDK, with pro_ads on and the stored data
 * choosing mediation, home asks MoPub for its banner; the banner does not fill, and the ad row
 * stays empty.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeAdsTest {

    @After
    public void tearDown() throws Exception {
        // The database and the remote config outlive the test in this JVM: back to the bundled
        // data and the in-app defaults.
        ForceUpdateAds bundled = new Gson().fromJson(bundledJson(), ForceUpdateAds.class);
        onDatabase(database -> {
            database.skuDao().insert(bundled);
            return null;
        });
        AppRun.stop();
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

    @Test
    public void withMediationAllowedHomeAsksMoPubForItsBannerWhichDoesNotFill() throws Exception {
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
        // A user who accepted the terms on an earlier start: MainActivity sets up the ads in its
        // onCreate and then posts adsReady.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("term", true).commit();
        MainActivity activity = AppRun.start().get();
        assertTrue(AppRun.settle(() -> activity.getMainViewModel().getAdsReady().getValue() != null, 150));

        HomeDashBoardFragment home = AppRun.find(activity.getSupportFragmentManager(), HomeDashBoardFragment.class);
        // Home asked MoPub for its banner; the request's no fill came back to home's loader, which
        // took its loading dialog down, and the ad row stays empty.
        assertTrue(AppRun.settle(() -> home.adManager.getMopubNative() != null, 150));
        assertTrue(AppRun.settle(() -> !home.adManager.getProgressDialog().isShowing(), 150));
        assertEquals(0, home.adLoader.getItemCount());
    }
}
