package com.blockchain.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceManager;

import app.start.AppRun;

import com.blockchain.android.MainActivity;
import com.blockchain.android.ui.block.BlockListAdsTest;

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
        new BlockListAdsTest().tearDown();
    }

    @Test
    public void withMediationAllowedHomeAsksMoPubForItsBannerWhichDoesNotFill() throws Exception {
        BlockListAdsTest.allowMediationAds();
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
