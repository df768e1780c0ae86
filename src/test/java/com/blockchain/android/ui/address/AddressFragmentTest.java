/*
 * Opens the address screen for a BTC address and an ETH address served by the local ApiServer, and
 * compares what it displays with values computed separately. The BTC test sums the server's own
 * history for the address. The ETH test fetches the summary from the server over HTTP. Both
 * navigate through open, which starts the app, accepts the terms and passes the "type" and "hash"
 * arguments, then poll until the screen has filled in.
 */
package com.blockchain.android.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.UtxoChain;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An address opened from the start: its balance and its transactions from the local server. */
@RunWith(RobolectricTestRunner.class)
public class AddressFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /**
     * Returns null both when the view is absent and when it is not a TextView, so settle can treat
     * null as not yet shown.
     */
    private static String text(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    private static MainActivity open(String type, String address) {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("hash", address);
        activity.navController.navigate(R.id.nav_address, arguments);
        return activity;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void aBtcAddressShowsTheSumOfItsTransactions() {
        // Takes the second address. received sums the outputs paying to it, and sent sums the
        // inputs spending from it.
        UtxoChain btc = ApiServer.start().btc;
        String address = btc.addresses.get(1);
        List<UtxoChain.Tx> history = btc.history(address);
        long received = 0;
        long sent = 0;
        for (UtxoChain.Tx tx : history) {
            for (UtxoChain.Out out : tx.outputs) {
                if (out.address.equals(address)) {
                    received += out.value;
                }
            }
            // Null inputs are skipped before their address is read.
            for (UtxoChain.Out in : tx.inputs) {
                if (in != null && in.address.equals(address)) {
                    sent += in.value;
                }
            }
        }
        MainActivity activity = open("BTC", address);

        assertTrue(AppRun.settle(() -> text(activity, ViewIds.tvBalanceTop) != null
                && text(activity, ViewIds.tvHashTransaction) != null, 150));
        assertEquals(address, text(activity, ViewIds.tvAddressTop));
        // Expected amounts use Java's double formatting, so 150,000,000 satoshis is expected as
        // "1.5 BTC".
        assertEquals(received / 1e8 + " BTC", text(activity, ViewIds.tvReceivedTop));
        assertEquals(sent / 1e8 + " BTC", text(activity, ViewIds.tvSentTop));
        // The balance is the difference of the two doubles, rounded half-even to five significant
        // digits. For example, 1.5 minus 0.5 gives "1.0 BTC", and 1.23456789 would become "1.2346
        // BTC".
        BigDecimal balance = new BigDecimal(Double.toString(received / 1e8 - sent / 1e8), new MathContext(5, RoundingMode.HALF_EVEN));
        assertEquals(balance + " BTC", text(activity, ViewIds.tvBalanceTop));
        // The newest of the address's transactions is the first row.
        assertEquals(history.get(0).txid, text(activity, ViewIds.tvHashTransaction));
        // Its outputs are drawn.
        assertTrue(AppRun.settle(() -> ((RecyclerView) activity.findViewById(ViewIds.groupTo)).getChildCount() > 0, 50));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void anEthAddressShowsTheServersSummary() throws Exception {
        String address = ApiServer.start().eth.addresses.get(1);
        JsonObject summary;
        // The summary is fetched before the app opens, with a separate OkHttpClient aimed at the
        // local server's base URL for api.blockchain.info. The try block closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(ApiServer.baseUrl("api.blockchain.info") + "eth/address/" + address + "/summary").build()).execute()) {
            summary = JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
        MainActivity activity = open("ETH", address);

        assertTrue(AppRun.settle(() -> text(activity, ViewIds.tvBalanceTop) != null
                && !text(activity, ViewIds.tvBalanceTop).isEmpty(), 150));
        assertEquals(address, text(activity, ViewIds.tvAddressTop));
        // The balance is divided by 10^18: "2500000000000000000" gives 2.5, expected as "2.5 ETH".
        // toPlainString turns a small value such as Double's "1.0E-5" into "0.000010".
        double balance = Double.parseDouble(summary.get("balance").getAsString()) / 1000000000000000000L;
        assertEquals(new BigDecimal(Double.toString(balance), MathContext.UNLIMITED).toPlainString() + " ETH", text(activity, ViewIds.tvBalanceTop));
        // The transaction count is compared as the server's own string.
        assertEquals(summary.get("transactionCount").getAsString(), text(activity, ViewIds.tvTransactionTop));
    }
}
