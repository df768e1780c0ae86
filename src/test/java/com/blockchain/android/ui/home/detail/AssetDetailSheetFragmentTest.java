package com.blockchain.android.ui.home.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.XlmChain;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The asset sheet, opened by tapping a coin on home: that coin's own latest blocks. */
@RunWith(RobolectricTestRunner.class)
public class AssetDetailSheetFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** The home list's row for the coin, scrolled into view; null while the coins are loading. */
    private static View coinRow(MainActivity activity, String coin) {
        RecyclerView home = activity.findViewById(ViewIds.recyclerView);
        if (home == null || home.getAdapter() == null) {
            return null;
        }
        for (int position = 0; position < home.getAdapter().getItemCount(); position++) {
            home.scrollToPosition(position);
            AppRun.settle(() -> false, 1);
            for (int i = 0; i < home.getChildCount(); i++) {
                TextView symbol = home.getChildAt(i).findViewById(ViewIds.fiat_balance);
                if (symbol != null && coin.contentEquals(symbol.getText())) {
                    return home.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static AssetDetailSheetFragment sheet(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof AssetDetailSheetFragment) {
                return (AssetDetailSheetFragment) fragment;
            }
            AssetDetailSheetFragment inner = sheet(fragment.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static List<String> sheetBlocks(MainActivity activity) {
        List<String> ids = new ArrayList<>();
        AssetDetailSheetFragment sheet = sheet(activity.getSupportFragmentManager().getFragments());
        if (sheet != null && sheet.getView() != null) {
            RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView block = list.getChildAt(i).findViewById(ViewIds.tvBlock);
                if (block != null) {
                    ids.add(String.valueOf(block.getText()));
                }
            }
        }
        return ids;
    }

    private static MainActivity openSheet(String coin) {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        View[] row = new View[1];
        assertTrue(AppRun.settle(() -> (row[0] = coinRow(activity, coin)) != null, 100));
        row[0].performClick();
        return activity;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theBtcSheetShowsTheBtcChainsLatestBlocks() {
        MainActivity activity = openSheet("BTC");
        int best = ApiServer.get().btc.best().height;
        List<String> expected = Arrays.asList(String.valueOf(best), String.valueOf(best - 1),
                String.valueOf(best - 2), String.valueOf(best - 3), String.valueOf(best - 4));
        // The block rows hold numbers; the latest transactions may be listed first.
        assertTrue(AppRun.settle(() -> sheetBlocks(activity).stream().filter(t -> t.matches("\\d+")).count() >= 5, 150));
        assertEquals(expected, sheetBlocks(activity).stream().filter(t -> t.matches("\\d+")).limit(5)
                .collect(java.util.stream.Collectors.toList()));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theEthSheetShowsTheEthChainsLatestBlocks() {
        MainActivity activity = openSheet("ETH");
        String latest = String.valueOf(ApiServer.get().eth.latest().number);
        // The block rows hold numbers; the latest transactions may be listed first.
        assertTrue(AppRun.settle(() -> sheetBlocks(activity).stream().anyMatch(t -> t.matches("\\d+")), 150));
        assertEquals(latest, sheetBlocks(activity).stream().filter(t -> t.matches("\\d+")).findFirst().get());
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theXlmSheetShowsTheXlmChainsLatestLedgers() {
        MainActivity activity = openSheet("XLM");
        List<XlmChain.Ledger> ledgers = ApiServer.get().xlm.ledgers;
        List<String> expected = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            expected.add(ledgers.get(ledgers.size() - i).hash);
        }
        assertTrue(AppRun.settle(() -> sheetBlocks(activity).size() >= 5, 150));
        assertEquals(expected, sheetBlocks(activity).subList(0, 5));
    }
}
