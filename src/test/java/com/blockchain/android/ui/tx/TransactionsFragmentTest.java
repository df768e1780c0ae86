/*
 * Opens the transactions list for a coin by navigating to navigation_tx with a "type" argument,
 * then waits until at least two rows show a hash-like id. latest() is shared by every test in the
 * class and returns the activity. For BTC and BCH, the mempool tests keep scrolling to the last
 * item until the paged list's transactions include every txid in the stub chain's mempool.
 */
package com.blockchain.android.ui.tx;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.data.livedata.DataSource;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.UtxoChain;

import com.blockchain.android.MainActivity;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;
import com.blockchain.explorer.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The transactions screen of each coin: the local server's latest transactions with their hashes. */
@RunWith(RobolectricTestRunner.class)
public class TransactionsFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /**
     * Counts laid-out rows whose id text is 64 lowercase hex digits, with or without a 0x prefix,
     * so both plain txids and 0x hashes count.
     */
    private static int hashRows(RecyclerView list, int id) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView hash = list.getChildAt(i).findViewById(id);
            if (hash != null && hash.getText().toString().matches("(0x)?[0-9a-f]{64}")) {
                rows++;
            }
        }
        return rows;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theTransactionsScreenListsTheLatestTransactions() {
        latest("BTC", R.id.tvHash);
    }

    private static MainActivity latest(String type, int id) {
        MainActivity activity = AppRun.start().get();
        // The type argument selects which coin's transactions the screen loads.
        AppRun.acceptTerms(activity);
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        activity.navController.navigate(R.id.navigation_tx, arguments);

        // Two rows, not one, show that a list of transactions has been bound rather than a single
        // entry.
        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && hashRows(list, id) >= 2;
        }, 150));
        return activity;
    }

    /** Scrolls the list to its end, as a user does, until every transaction of the mempool is in it. */
    private static void wholeMempool(String type) {
        MainActivity activity = latest(type, R.id.tvHash);
        // Any type other than "BTC" reads the BCH chain.
        UtxoChain chain = type.equals("BTC") ? ApiServer.get().btc : ApiServer.get().bch;
        Set<String> mempool = new HashSet<>();
        chain.mempool.forEach(tx -> mempool.add(tx.txid));
        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // Scrolls on every poll, so each page that arrives triggers loading of the next until
            // the list ends.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Set<String> listed = new HashSet<>();
            // Only DataSource.Transaction items count, and their payload is read as a
            // TransactionsResponse to get its txid.
            for (Object item : ((PagedListAdapter<?, ?>) list.getAdapter()).getCurrentList()) {
                if (item instanceof DataSource.Transaction) {
                    listed.add(((TransactionsResponse) ((DataSource.Transaction<?>) item).transaction).getTxid());
                }
            }
            // containsAll lets the list hold confirmed transactions besides the mempool.
            return listed.containsAll(mempool);
        }, 300));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void scrollingToTheEndListsTheWholeMempool() {
        wholeMempool("BTC");
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void scrollingToTheEndListsTheWholeBchMempool() {
        wholeMempool("BCH");
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theBchTransactionsScreenListsTheLatestTransactions() {
        latest("BCH", R.id.tvHash);
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theEthTransactionsScreenListsTheLatestTransactions() {
        latest("ETH", R.id.tvHash);
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theXlmTransactionsScreenListsTheLatestTransactions() {
        // XLM rows show their id in tvId instead of tvHash.
        latest("XLM", R.id.tvId);
    }
}
