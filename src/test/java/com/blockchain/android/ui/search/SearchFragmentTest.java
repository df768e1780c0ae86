/*
 * Drives the search screen end to end. Each test starts the app, accepts the terms, opens search
 * and submits a query through search(). Expected values come from the stub server's own chain
 * models (UtxoChain, EthChain), so every assertion compares the screen with what the server holds.
 * Loading is asynchronous, so AppRun.settle with a predicate polls until the expected rows appear.
 * The row readers only see the RecyclerView's laid-out children, which is why the tests use tall
 * screen qualifiers.
 */
package com.blockchain.android.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.EthChain;
import app.stubserver.UtxoChain;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Searches typed from the start: a BTC transaction hash, an ETH block number, a BCH address and a
 * BCH block height held by the local server show that transaction, block and address; a hash it
 * does not hold shows the not-found state, an empty query the not-found animation; tapping a
 * transaction of a result opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

    /**
     * Each test starts a fresh app and server state, so teardown must undo both.
     */
    @After
    public void tearDown() {
        // The isRunning guard keeps get() from being called in a test that never started the
        // server. Clearing failOnce stops a queued failure that was never hit from affecting the
        // next test.
        if (ApiServer.isRunning()) {
            ApiServer.get().failOnce.clear();
        }
        AppRun.stop();
    }

    /**
     * Depth-first walk that collects the text of every TextView under view, in child order. Empty
     * texts are kept here, unlike in row().
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns an empty list while the list is not inflated yet, so settle predicates evaluate to
     * false instead of throwing.
     */
    private static List<String> listTexts(MainActivity activity) {
        List<String> out = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        if (list != null) {
            texts(list, out);
        }
        return out;
    }

    /** The first text view with this id in the result list that shows a text. */
    private static TextView row(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only direct children, the laid-out item views, are checked. Views with an empty text are
        // skipped so rows not yet bound do not count. Null means no match yet.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && view.getText().length() > 0) {
                return view;
            }
        }
        return null;
    }

    /**
     * Callers compare this against null inside settle predicates, and assertEquals against a null
     * value shows that the row is missing.
     */
    private static String rowText(MainActivity activity, int id) {
        TextView view = row(activity, id);
        return view == null ? null : view.getText().toString();
    }

    /** Opens search from the start and submits the query with the keyboard's search action. */
    private static MainActivity search(String query) {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        activity.navController.navigate(R.id.nav_search);
        // Settling after navigate lets the search fragment create its views before searchView is
        // looked up.
        AppRun.settle();
        TextInputLayout searchView = activity.findViewById(R.id.searchView);
        searchView.getEditText().setText(query);
        // The query is submitted with the keyboard's search action rather than a button, so the
        // test follows the editor-action path.
        searchView.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void aBtcTransactionHashShowsThatTransaction() {
        UtxoChain btc = ApiServer.start().btc;
        // Takes the block before the newest, and index 1 skips that block's first transaction.
        UtxoChain.Tx tx = btc.blocks.get(btc.blocks.size() - 2).txs.get(1);
        MainActivity activity = search(tx.txid);

        // Both the txid and the block height, as a decimal string, must appear among the list's
        // texts.
        assertTrue(AppRun.settle(() -> listTexts(activity).contains(tx.txid)
                && listTexts(activity).contains(String.valueOf(tx.block.height)), 150));
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void anEthBlockNumberShowsThatBlockAndATapOpensItsTransaction() {
        EthChain eth = ApiServer.start().eth;
        EthChain.Block block = null;
        // Walks backwards from the block before the newest and stops at the first block that has
        // transactions.
        for (int i = eth.blocks.size() - 2; block == null; i--) {
            if (!eth.blocks.get(i).txs.isEmpty()) {
                block = eth.blocks.get(i);
            }
        }
        // An effectively final copy, so the lambdas below can capture it.
        EthChain.Block found = block;
        MainActivity activity = search(String.valueOf(found.number));

        assertTrue(AppRun.settle(() -> found.hash.equals(rowText(activity, ViewIds.tvEthTopHash))
                && rowText(activity, ViewIds.tvHashTransaction) != null, 150));
        // The shown row may be any of the block's transactions, so the test checks membership
        // instead of a fixed index. The message argument prints the shown hash on failure.
        String shown = rowText(activity, ViewIds.tvHashTransaction);
        List<String> hashes = new ArrayList<>();
        for (EthChain.Tx tx : found.txs) {
            hashes.add(tx.hash);
        }
        assertTrue(shown, hashes.contains(shown));

        // Clicks the same first non-empty transaction row that was read above.
        row(activity, ViewIds.tvHashTransaction).performClick();
        AppRun.settle();
        assertEquals(R.id.nav_transaction_detail, activity.navController.getCurrentDestination().getId());
        // The detail destination receives the clicked hash and the coin type as navigation
        // arguments.
        Bundle arguments = activity.navController.getCurrentBackStackEntry().getArguments();
        assertEquals(shown, arguments.getString("hash"));
        assertEquals("ETH", arguments.getString("type"));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void aBchAddressShowsItsBalanceAndTransactions() {
        UtxoChain bch = ApiServer.start().bch;
        String address = bch.addresses.get(1);
        List<UtxoChain.Tx> history = bch.history(address);
        // Sums, in satoshis, every output of the address's history that pays the address. Spends
        // are not subtracted, so this is the received total.
        long received = 0;
        for (UtxoChain.Tx tx : history) {
            for (UtxoChain.Out out : tx.outputs) {
                if (out.address.equals(address)) {
                    received += out.value;
                }
            }
        }
        MainActivity activity = search(address);

        assertTrue(AppRun.settle(() -> rowText(activity, ViewIds.tvBalanceTop) != null
                && rowText(activity, ViewIds.tvHashTransaction) != null, 150));
        assertEquals(address, rowText(activity, ViewIds.tvAddressTop));
        // Dividing by 1e8 gives coins as a double, printed by Double.toString. For example,
        // 150000000 becomes "1.5 BCH".
        assertEquals(received / 1e8 + " BCH", rowText(activity, ViewIds.tvReceivedTop));
        // The transaction count row shows the size of the server's history for the address.
        assertEquals(String.valueOf(history.size()), rowText(activity, ViewIds.tvTransactionTop));
        // The newest of the address's transactions is the first row.
        assertEquals(history.get(0).txid, rowText(activity, ViewIds.tvHashTransaction));
    }

    /** A BTC address whose first load fails: the retry row's button loads it from the BTC chain. */
    @Test
    @Config(qualifiers = "h1400dp")
    public void aFailedBtcAddressSearchIsRetriedOnTheBtcChain() {
        String address = ApiServer.start().btc.addresses.get(1);
        // Queues one failure for this address's balance request, so the first load shows the retry
        // row and the retried request succeeds.
        ApiServer.get().failOnce.add("/api.blockchain.info/haskoin-store/btc/address/" + address + "/balance");
        MainActivity activity = search(address);

        assertTrue(AppRun.settle(() -> {
            View retry = activity.findViewById(R.id.retryButton);
            // isShown also requires every ancestor to be visible, not only the button.
            return retry != null && retry.isShown();
        }, 150));
        activity.findViewById(R.id.retryButton).performClick();
        assertTrue(AppRun.settle(() -> address.equals(rowText(activity, ViewIds.tvAddressTop)), 150));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void aHashTheServerDoesNotHoldIsNotFound() {
        ApiServer.start();
        // "ab" plus 31 copies of "cd" gives a 64-character hex string, the length of a hash, that
        // no chain on the server holds.
        MainActivity activity = search("ab" + "cd".repeat(31));

        assertTrue(AppRun.settle(() -> listTexts(activity).contains("Search was not found"), 150));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void anEmptyQueryShowsTheNotFoundAnimation() {
        ApiServer.start();
        MainActivity activity = search("");

        // An empty query fills no rows; only the loadFire view and the viewAds view become
        // visible.
        assertTrue(AppRun.settle(() -> activity.findViewById(R.id.loadFire).getVisibility() == View.VISIBLE, 150));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewAds).getVisibility());
        // This runs after the settle, so any result rows would have had time to appear.
        assertTrue(listTexts(activity).isEmpty());
    }

    /** A six-digit number is a BTC or BCH block height: a height the BTC chain lacks is looked up on BCH. */
    @Test
    @Config(qualifiers = "h2400dp")
    public void aSixDigitHeightOfTheBchChainShowsThatBchBlock() {
        UtxoChain bch = ApiServer.start().bch;
        // Picks the third-newest BCH block and searches for its height as a plain number.
        UtxoChain.Block block = bch.blocks.get(bch.blocks.size() - 3);
        MainActivity activity = search(String.valueOf(block.height));

        // Waits until both the block header hash and a transaction row are bound.
        assertTrue(AppRun.settle(() -> block.hash.equals(rowText(activity, ViewIds.tvHash))
                && rowText(activity, ViewIds.tvHashTransaction) != null, 150));
        // The transaction count row shows the number of transactions in the block as a decimal
        // string.
        assertEquals(String.valueOf(block.txs.size()), rowText(activity, ViewIds.tvNumberTransactions));
        // The BCH path lists the block's transactions in block order, the coinbase first.
        assertEquals(block.txs.get(0).txid, rowText(activity, ViewIds.tvHashTransaction));
    }
}
