/*
 * Robolectric tests that open a block from the block list and check its detail against the local
 * server's chain data. openBlockList navigates without waiting, and newestBlockRow then waits for
 * a digit-only row. openUtxoBlock taps a BTC or BCH row and checks that the detail shows its hash
 * and only its own transaction ids. text and texts read one view id across the visible rows. The
 * last test marks the user as premium-enabled but not entitled and expects the upgrade dialog
 * instead of the detail.
 */
package com.blockchain.android.ui.block.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.EthChain;
import app.stubserver.UtxoChain;

import com.blockchain.android.MainActivity;
import com.blockchain.android.model.billing.BlockchantPro;
import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.explorer.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A block opened from the block list (BTC, BCH, ETH): its header and its transactions from the local server. */
@RunWith(RobolectricTestRunner.class)
public class BlockDetailFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /**
     * Returns the first non-empty match or null. The settle checks rely on null to mean the
     * content is not shown yet.
     */
    private static String text(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().length() > 0) {
                return view.getText().toString();
            }
        }
        return null;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void aBlockFromTheListShowsItsHeaderAndTransactions() {
        MainActivity activity = openBlockList("BTC");
        // The first row of the list is the newest block, as a user would tap it.
        View row = newestBlockRow(activity);
        // The block is looked up by the row's height text, so the expectations come from the same
        // block the user taps.
        UtxoChain.Block block = ApiServer.get().btc.block(
                ((TextView) row.findViewById(ViewIds.tvHeight)).getText().toString());
        RecyclerView list = openUtxoBlock(activity, row, block);
        // The transaction count header must equal the size of the block's tx list on the server.
        assertEquals(String.valueOf(block.txs.size()), text(list, ViewIds.tvNumberTransactions));
        // A plain number: the nonce is the hash's last 8 hex digits.
        assertEquals(String.format(java.util.Locale.US, "%,d.00", Long.parseLong(block.hash.substring(56), 16)), text(list, ViewIds.tvNonce));
    }

    /** The block list's newest block row, once the list shows one. */
    private static View newestBlockRow(MainActivity activity) {
        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(ViewIds.recyclerView);
            return list != null && text(list, ViewIds.tvHeight) != null;
        }, 150));
        RecyclerView blocks = activity.findViewById(ViewIds.recyclerView);
        for (int i = 0; i < blocks.getChildCount(); i++) {
            TextView height = blocks.getChildAt(i).findViewById(ViewIds.tvHeight);
            // The digit-only match skips rows whose height view is empty or not a plain number.
            if (height != null && height.getText().toString().matches("\\d+")) {
                return blocks.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Taps the row of a BTC or BCH block and waits for its detail: its hash, and only its own
     * transactions. Returns the detail's list.
     */
    private static RecyclerView openUtxoBlock(MainActivity activity, View row, UtxoChain.Block block) {
        // The detail's list uses the same recyclerView id, so the wait checks for the block's hash
        // rather than for the list itself. Otherwise the old block list would pass.
        row.performClick();

        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(ViewIds.recyclerView);
            return list != null && block.hash.equals(text(list, ViewIds.tvHash))
                    && !texts(list, ViewIds.tvHashTransaction).isEmpty();
        }, 150));
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        List<String> txids = new ArrayList<>();
        for (UtxoChain.Tx tx : block.txs) {
            txids.add(tx.txid);
        }
        // Only rows currently laid out are checked, and each must belong to the block. Extra or
        // foreign transactions fail, but a transaction that is not shown does not.
        for (String shown : texts(list, ViewIds.tvHashTransaction)) {
            assertTrue(shown, txids.contains(shown));
        }
        return list;
    }

    /**
     * Navigation only. Callers wait for rows themselves because the ETH test looks for a different
     * view id.
     */
    private static MainActivity openBlockList(String type) {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        activity.navController.navigate(R.id.navigation_block, arguments);
        return activity;
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void aBchBlockFromTheListShowsItsTransactions() {
        MainActivity activity = openBlockList("BCH");
        View row = newestBlockRow(activity);
        UtxoChain.Block block = ApiServer.get().bch.block(
                ((TextView) row.findViewById(ViewIds.tvHeight)).getText().toString());
        openUtxoBlock(activity, row, block);
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void anEthBlockFromTheListShowsItsTransactions() {
        MainActivity activity = openBlockList("ETH");
        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(ViewIds.recyclerView);
            return list != null && text(list, ViewIds.tvNumber) != null;
        }, 150));

        // The first row whose block holds transactions, as a user would tap it.
        RecyclerView blocks = activity.findViewById(ViewIds.recyclerView);
        View row = null;
        EthChain.Block block = null;
        // The row == null condition ends the loop at the first block that has transactions. An
        // empty ETH block would have nothing to compare.
        for (int i = 0; i < blocks.getChildCount() && row == null; i++) {
            TextView number = blocks.getChildAt(i).findViewById(ViewIds.tvNumber);
            if (number != null && number.getText().toString().matches("\\d+")) {
                EthChain.Block shown = ApiServer.get().eth.block(number.getText().toString());
                if (!shown.txs.isEmpty()) {
                    row = blocks.getChildAt(i);
                    block = shown;
                }
            }
        }
        // This is an effectively final copy so the settle lambda can capture it. block is
        // reassigned in the loop, so it cannot be captured.
        EthChain.Block opened = block;
        row.performClick();

        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(ViewIds.recyclerView);
            return list != null && opened.hash.equals(text(list, ViewIds.tvEthTopHash))
                    && !texts(list, ViewIds.tvHashTransaction).isEmpty();
        }, 150));
        List<String> hashes = new ArrayList<>();
        for (EthChain.Tx tx : opened.txs) {
            hashes.add(tx.hash);
        }
        // Confirmations count the block itself.
        assertEquals(String.valueOf(ApiServer.get().eth.latest().number - opened.number + 1),
                text(activity.findViewById(ViewIds.recyclerView), ViewIds.tvEthConfirm));
        // Each shown hash must be one of the opened block's transaction hashes, for example with
        // latest 100 and block 98 showing 3 confirmations.
        List<String> shown = texts(activity.findViewById(ViewIds.recyclerView), ViewIds.tvHashTransaction);
        for (String hash : shown) {
            assertTrue(hash, hashes.contains(hash));
        }
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void anUnentitledUserWithPremiumFunctionsIsOfferedTheUpgrade() throws Exception {
        MainActivity activity = openBlockList("BTC");
        // commit writes synchronously, so the flag is stored before the tap.
        activity.getSharedPreferencesRepository().preferences.edit().putBoolean("PreFuncPremium", true).commit();
        // The user's pro row says not entitled (the billing database's own entry).
        Thread store = new Thread(() -> LocalBillingDatabase.Companion.getInstance(activity).purchaseDao()
                .consumeEntitlements(new BlockchantPro(false)));
        // The write runs off the main thread because Room refuses the main thread. join makes the
        // not-entitled row exist before the tap.
        store.start();
        store.join();
        newestBlockRow(activity).performClick();

        assertTrue(AppRun.settle(() -> {
            // Each round advances the main looper by 600 ms, so posted or delayed work that shows
            // the dialog gets to run.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        }, 150));
        TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.message_text_view);
        // The dialog's message must be the upgrade text, which shows that the tap led to the offer
        // and not to the detail.
        assertEquals(activity.getString(R.string.update_decs_try), message.getText().toString());
    }
}
