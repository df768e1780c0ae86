/*
 * Robolectric tests that navigate to the block list for BTC, BCH, ETH and XLM with a "type"
 * argument. Each checks that the visible rows' numbers drop by one from the top. numbers pulls the
 * digits out of one view per row, and newestFirst does the shared navigation and the countdown
 * check for the coin tests. For BTC, further tests match the newest block's row against the
 * server's hash and show that retry recovers after the best-block request fails once. tearDown
 * clears failOnce when the server is running, then stops the app.
 */
package com.blockchain.android.ui.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.UtxoChain;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The block list of each coin: the local server's newest blocks, newest first. */
@RunWith(RobolectricTestRunner.class)
public class BlockFragmentTest {

    @After
    public void tearDown() {
        // Clearing failOnce keeps an entry this test did not use from failing a later test's
        // request.
        if (ApiServer.isRunning()) {
            ApiServer.get().failOnce.clear();
        }
        AppRun.stop();
    }

    private static List<Long> numbers(RecyclerView list, int id) {
        List<Long> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(id);
            // All non-digits are stripped, so "#812,345" becomes 812345. Rows that lack the view
            // or have no digits are skipped.
            String digits = number == null ? "" : number.getText().toString().replaceAll("[^0-9]", "");
            if (!digits.isEmpty()) {
                numbers.add(Long.parseLong(digits));
            }
        }
        return numbers;
    }

    /** Opens the block list of a coin from the start and checks that it counts down from the newest. */
    private static MainActivity newestFirst(String type, int id) {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        activity.navController.navigate(R.id.navigation_block, arguments);

        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(ViewIds.recyclerView);
            // At least three numbers are required so the countdown below has pairs to compare.
            // Only children currently laid out are counted.
            return list != null && numbers(list, id).size() >= 3;
        }, 150));
        List<Long> numbers = numbers(activity.findViewById(ViewIds.recyclerView), id);
        // Each number must be exactly the previous one minus 1, for example 800, 799, 798. A gap
        // or an ascending pair fails.
        for (int i = 1; i < numbers.size(); i++) {
            assertEquals(numbers.get(i - 1) - 1, (long) numbers.get(i));
        }
        return activity;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theBlockListShowsTheNewestBlocksFirst() {
        // The BTC and BCH rows use tvHeight. The ETH and XLM tests pass tvNumber and tvSequence
        // instead.
        newestFirst("BTC", ViewIds.tvHeight);
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void aBlockRowShowsItsBlockHash() {
        MainActivity activity = newestFirst("BTC", ViewIds.tvHeight);
        UtxoChain.Block best = ApiServer.get().btc.best();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView height = list.getChildAt(i).findViewById(ViewIds.tvHeight);
            // The row is matched on the exact height text, so the newest block must be rendered as
            // its plain decimal height.
            if (height != null && height.getText().toString().equals(String.valueOf(best.height))) {
                TextView hash = list.getChildAt(i).findViewById(ViewIds.tvHash);
                assertEquals(best.hash, hash.getText().toString());
                return;
            }
        }
        throw new AssertionError("no row for the newest block");
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void retryAfterAFailedLoadLoadsTheBlockList() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        // Only the best-block path fails, so the first load ends on the retry button and the click
        // below loads the list.
        ApiServer.get().failOnce.add("/api.blockchain.info/haskoin-store/btc/block/best");
        Bundle arguments = new Bundle();
        arguments.putString("type", "BTC");
        activity.navController.navigate(R.id.navigation_block, arguments);
        assertTrue(AppRun.settle(() -> {
            android.view.View retry = activity.findViewById(R.id.retryButton);
            return retry != null && retry.isShown();
        }, 150));

        activity.findViewById(R.id.retryButton).performClick();
        assertTrue(AppRun.settle(() -> numbers(activity.findViewById(ViewIds.recyclerView), ViewIds.tvHeight).size() >= 3, 150));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theBchBlockListShowsTheNewestBlocksFirst() {
        newestFirst("BCH", ViewIds.tvHeight);
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theEthBlockListShowsTheNewestBlocksFirst() {
        newestFirst("ETH", R.id.tvNumber);
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theXlmLedgerListShowsTheNewestLedgersFirst() {
        newestFirst("XLM", R.id.tvSequence);
    }
}
