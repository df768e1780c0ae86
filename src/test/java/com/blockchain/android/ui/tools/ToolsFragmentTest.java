/*
 * Exercises the converter screen. serverRate reads the stub server's rate independently of the
 * app. convert types an amount into the coin field, presses Done and waits until the view model's
 * exchange-rate LiveData holds a different map. The main test checks that price equals amount ×
 * rate, formatted by formatFiat, for two amounts and again after switching fiat; it also checks
 * that an empty amount leaves the previous price. The failure test queues one failed rate request
 * and expects a null map, an empty price and the coin field enabled again.
 */
package com.blockchain.android.ui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.util.ViewExtensionsKt;

import com.blockchain.android.MainActivity;
import com.blockchain.android.model.Values;
import com.blockchain.explorer.R;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The converter: an amount of BTC times the local server's rate, in the selected currency. */
@RunWith(RobolectricTestRunner.class)
public class ToolsFragmentTest {

    @After
    public void tearDown() {
        if (ApiServer.isRunning()) {
            ApiServer.get().failOnce.clear();
        }
        AppRun.stop();
    }

    /**
     * The response body is JSON keyed by the fiat code, and the rate sits under that key. JSON and
     * I/O errors propagate as the test's exception.
     */
    private static double serverRate(String coin, String fiat) throws Exception {
        String url = "https://markets.api.alrozo.com/rates/convertor?c=" + coin + "&q=" + fiat;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(ApiServer.url(url)).build()).execute()) {
            return new JSONObject(response.body().string()).getJSONObject(fiat).getDouble("rate");
        }
    }

    /** Types the amount, presses Done, and waits for the converter to take a new rate map. */
    private static Map<String, Values> convert(ToolsFragment tools, String amount) {
        // before is compared by reference, so any newly posted map counts even if its contents are
        // equal. If nothing is posted, the settle fails.
        Map<String, Values> before = tools.getViewModel().getExchangeRates().getValue();
        EditText coin = tools.requireView().findViewById(ViewIds.edtCoin);
        coin.setText(amount);
        coin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(AppRun.settle(() -> tools.getViewModel().getExchangeRates().getValue() != before, 200));
        return tools.getViewModel().getExchangeRates().getValue();
    }

    @Test
    public void theConverterMultipliesTheAmountByTheServersRate() throws Exception {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);

        activity.navController.navigate(R.id.nav_tools);
        AppRun.settle();
        ToolsFragment tools = AppRun.find(activity.getSupportFragmentManager(), ToolsFragment.class);
        assertNotNull(tools);
        // Reads the view model's current fiat, so the test works whatever the default currency is.
        String fiat = tools.getViewModel().getFiatTicker();
        EditText price = tools.requireView().findViewById(ViewIds.edtPrice);
        EditText coin = tools.requireView().findViewById(ViewIds.edtCoin);

        // 2 and 0.5 check that the price scales with the amount at the same rate, including a
        // fractional amount.
        for (String amount : new String[]{"2", "0.5"}) {
            double rate = convert(tools, amount).get(fiat).getRate();
            // The tolerance is 1% of the rate; for example, a rate of 40000 allows ±400.
            assertEquals(serverRate("BTC", fiat), rate, rate * 0.01);
            // The text must match exactly what the app's own formatter produces for amount × rate.
            assertEquals(ViewExtensionsKt.formatFiat(Double.parseDouble(amount) * rate, fiat), price.getText().toString());
            assertTrue(coin.isEnabled());
        }

        // The user picks another fiat currency in the price's picker: the amount converts into it.
        String other = "USD".equals(fiat) ? "EUR" : "USD";
        tools.requireView().findViewById(ViewIds.viewPrice).performClick();
        // Robolectric records the latest popup window on the application, and its content view is
        // the picker's list.
        android.widget.ListView picker = (android.widget.ListView) org.robolectric.Shadows.shadowOf(activity.getApplication())
                .getLatestPopupWindow().getContentView();
        // The picker's positions follow WalletState's order, so the other currency's ordinal is
        // its row.
        picker.performItemClick(null, app.data.livedata.WalletState.valueOf(other).ordinal(), 0);
        // Waits until the rate map is keyed by the new currency before converting.
        assertTrue(AppRun.settle(() -> tools.getViewModel().getExchangeRates().getValue().containsKey(other), 200));
        double otherRate = convert(tools, "2").get(other).getRate();
        assertEquals(ViewExtensionsKt.formatFiat(2 * otherRate, other), price.getText().toString());

        // An empty amount converts nothing: the last price stays and the coin field is enabled again.
        String last = price.getText().toString();
        // convert still waits for a new map, so an empty amount must post one.
        convert(tools, "");
        assertEquals(last, price.getText().toString());
        assertTrue(coin.isEnabled());
        // The price field stays disabled; only the coin field takes input.
        assertFalse(price.isEnabled());
    }

    @Test
    public void aFailedRateRequestGivesTheCoinFieldBack() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        activity.navController.navigate(R.id.nav_tools);
        AppRun.settle();
        ToolsFragment tools = AppRun.find(activity.getSupportFragmentManager(), ToolsFragment.class);
        // Waits for the first rate map, so the queued failure hits the conversion request and not
        // the initial load.
        assertTrue(AppRun.settle(() -> tools.getViewModel().getExchangeRates().getValue() != null, 200));

        ApiServer.get().failOnce.add("/markets.api.alrozo.com/rates/convertor");
        // A failed request posts null as the rate map.
        assertNull(convert(tools, "2"));
        assertTrue(tools.requireView().findViewById(ViewIds.edtCoin).isEnabled());
        // The price is cleared and the coin field is enabled again, so the user can retry.
        assertEquals("", ((EditText) tools.requireView().findViewById(ViewIds.edtPrice)).getText().toString());
    }
}
