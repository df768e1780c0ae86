package com.blockchain.android.ui.block;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.bitcoin.blocks.ListItem;
import app.di.Event;
import app.di.ViewIds;
import app.explorer.state.ViewState;
import app.start.AppRun;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Ads on the BTC block list for a user without the pro purchase: with the remote flags as the
 * bundled force_update_ads.json and the in-app defaults set them, no ad is asked for and no
 * consent either.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class BlockListAdsTest {

    @After
    public void tearDown() {
        AppRun.stop();
        // The remote config is one instance for the run: back to the in-app defaults.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("premium", false);
        defaults.put("pro_ads", false);
        defaults.put("force_update_ads", "");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(defaults);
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
}
