/*
 * Opens the transaction detail screen by navigating with "hash" and "type" arguments and compares
 * its list with the stub server's data. For BTC and BCH, shows() picks a non-coinbase transaction
 * from the newest block. It expects every output and input amount in order, plus the fee,
 * formatted by amount(). For ETH, the sender, receiver and block number must appear within the
 * shown texts. The last test turns premium functions on and stores a not-entitled pro entry, then
 * expects an upgrade dialog whose positive button opens the upgrade screen.
 */
package com.blockchain.android.ui.tx.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A BTC transaction's detail: its inputs and outputs with their amounts from the local server. */
@RunWith(RobolectricTestRunner.class)
public class TransactionDetailFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /**
     * Reads laid-out rows only and skips empty texts, so unbound views are not counted.
     */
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

    /**
     * Satoshis become coins as a double. The double's string goes through BigDecimal so
     * toPlainString avoids exponent notation. For example, 5000 gives "5.0E-5", printed as
     * "0.000050 BTC".
     */
    private static String amount(long satoshis, String type) {
        return new BigDecimal(String.valueOf(satoshis / 100_000_000.0)).toPlainString() + " " + type;
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void aTransactionShowsItsInputsAndOutputs() {
        // The lambda picks which UtxoChain of the server the transaction comes from.
        shows("BTC", server -> server.btc);
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void aBchTransactionShowsItsInputsAndOutputs() {
        shows("BCH", server -> server.bch);
    }

    /** Opens a transaction of the chain's newest block from the start; its amounts are the server's. */
    private static void shows(String type, java.util.function.Function<ApiServer, UtxoChain> pick) {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);

        UtxoChain chain = pick.apply(ApiServer.get());
        // A confirmed transaction that spends earlier outputs (not the block's coinbase).
        UtxoChain.Tx tx = null;
        // The tx == null guard keeps the first matching candidate even though the loop runs over
        // the whole block.
        for (UtxoChain.Tx candidate : chain.best().txs) {
            if (tx == null && !candidate.inputs.isEmpty() && !candidate.inputs.contains(null)) {
                tx = candidate;
            }
        }
        Bundle arguments = new Bundle();
        arguments.putString("hash", tx.txid);
        arguments.putString("type", type);
        activity.navController.navigate(R.id.nav_transaction_detail, arguments);

        // An effectively final copy for the lambda below.
        UtxoChain.Tx shown = tx;
        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(ViewIds.recyclerView);
            // Waits until the counts of bound output and input amounts equal the transaction's, so
            // the list is complete before comparing.
            return list != null && texts(list, ViewIds.tvOutValue).size() == shown.outputs.size()
                    && texts(list, ViewIds.tvInputValue).size() == shown.inputs.size();
        }, 150));
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        List<String> outputs = new ArrayList<>();
        // Expected amounts follow the transaction's output and input order, matching the rows'
        // order.
        for (UtxoChain.Out out : tx.outputs) {
            outputs.add(amount(out.value, type));
        }
        List<String> inputs = new ArrayList<>();
        for (UtxoChain.Out in : tx.inputs) {
            inputs.add(amount(in.value, type));
        }
        assertEquals(outputs, texts(list, ViewIds.tvOutValue));
        assertEquals(inputs, texts(list, ViewIds.tvInputValue));
        // The Details card's fee, in coins.
        assertEquals(amount(tx.fee, type), texts(list, ViewIds.tvVersion).get(0));
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void anEthTransactionShowsItsSenderReceiverAndBlock() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        EthChain.Tx tx = null;
        // Walks from the newest block backwards and takes the first transaction of the first block
        // that has any.
        for (int i = ApiServer.get().eth.blocks.size() - 1; i >= 0 && tx == null; i--) {
            if (!ApiServer.get().eth.blocks.get(i).txs.isEmpty()) {
                tx = ApiServer.get().eth.blocks.get(i).txs.get(0);
            }
        }
        Bundle arguments = new Bundle();
        arguments.putString("hash", tx.hash);
        arguments.putString("type", "ETH");
        activity.navController.navigate(R.id.nav_transaction_detail, arguments);

        EthChain.Tx shown = tx;
        assertTrue(AppRun.settle(() -> {
            RecyclerView list = activity.findViewById(ViewIds.recyclerView);
            // One bound From row shows that the ETH detail has loaded.
            return list != null && texts(list, R.id.tvEthFrom).size() == 1;
        }, 150));
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        // contains is used instead of equals, so extra text around the address or number is
        // allowed.
        assertTrue(texts(list, R.id.tvEthFrom).get(0).contains(shown.from));
        assertTrue(texts(list, R.id.tvEthTo).get(0).contains(shown.to));
        assertTrue(texts(list, R.id.tvEthBlock).get(0).contains(String.valueOf(shown.block.number)));
    }

    @Test
    @Config(qualifiers = "h4000dp")
    public void anUnentitledUserWithPremiumFunctionsIsOfferedTheUpgradeWhichOpensTheProducts() throws Exception {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        // commit writes synchronously, so the flag is set before the detail screen reads it.
        activity.getSharedPreferencesRepository().preferences.edit().putBoolean("PreFuncPremium", true).commit();
        // The user's pro row says not entitled (the billing database's own entry).
        Thread store = new Thread(() -> LocalBillingDatabase.Companion.getInstance(activity).purchaseDao()
                .consumeEntitlements(new BlockchantPro(false)));
        // The database write runs on its own thread, and join waits for it, so the entry exists
        // before the screen opens.
        store.start();
        store.join();
        Bundle arguments = new Bundle();
        arguments.putString("hash", ApiServer.get().btc.best().txs.get(0).txid);
        arguments.putString("type", "BTC");
        activity.navController.navigate(R.id.nav_transaction_detail, arguments);

        assertTrue(AppRun.settle(() -> {
            // Each poll advances the main looper by 600 ms, so delayed posts that show the dialog
            // get to run.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing();
        }, 150));
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.message_text_view);
        // The dialog's message must be the update_decs_try string resource.
        assertEquals(activity.getString(R.string.update_decs_try), message.getText().toString());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button must move navigation to the upgrade destination.
        assertTrue(AppRun.settle(() -> activity.navController.getCurrentDestination() != null
                && activity.navController.getCurrentDestination().getId() == R.id.nav_upgrade_pro, 150));
    }
}

