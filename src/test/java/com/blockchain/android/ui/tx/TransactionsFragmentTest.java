package com.blockchain.android.ui.tx;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.start.AppRun;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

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

    private static void latest(String type, int id) {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        activity.navController.navigate(R.id.navigation_tx, arguments);

        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            return list != null && hashRows(list, id) >= 2;
        }, 150));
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
        latest("XLM", R.id.tvId);
    }
}
