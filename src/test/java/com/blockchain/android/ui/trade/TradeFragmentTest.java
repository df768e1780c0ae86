/*
 * Tests the trade tab. The first test opens the bottom bar's second item and waits for any row
 * named like "XYZ/USD". The second test watches TradeViewModel's ticker LiveData until a USD
 * ticker, stamped over a second after the list appeared, matches the price shown in that product's
 * row. It then checks the ticker's price against the stub Markets price at the ticker's time.
 */
package com.blockchain.android.ui.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.Markets;
import app.util.ViewExtensionsKt;

import com.blockchain.android.MainActivity;
import com.blockchain.android.model.trade.TickerResponse;
import com.blockchain.explorer.R;

import java.time.Instant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Trade, the bottom bar's second item: the products with their 24h price from the local server. */
@RunWith(RobolectricTestRunner.class)
public class TradeFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void theTradeTabListsTheServersProductsWithTheirPrices() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);

        ViewGroup bar = activity.findViewById(R.id.bottomBar);
        // Index 1 is the bottom bar's second item.
        bar.getChildAt(1).performClick();
        AppRun.settle();

        // Any row whose whole text is uppercase letters followed by "/USD" shows that the product
        // list has loaded.
        assertTrue(AppRun.settle(() -> AppRun.screenTexts().stream().anyMatch(t -> t.matches("[A-Z]+/USD")), 100));
    }

    /** The price shown in the row of product, or null when its row is not on screen. */
    private static String shownPrice(MainActivity activity, String product) {
        // Product ids use '-' while rows show '/', so "BTC-USD" matches a row named "BTC/USD".
        // Only laid-out rows are searched.
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.tvName);
            if (name != null && name.getText().toString().equals(product.replace('-', '/'))) {
                return ((TextView) list.getChildAt(i).findViewById(ViewIds.tvPrice)).getText().toString();
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void aTickerFromTheFeedUpdatesItsProductsPrice() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        ViewGroup bar = activity.findViewById(R.id.bottomBar);
        bar.getChildAt(1).performClick();
        assertTrue(AppRun.settle(() -> AppRun.screenTexts().stream().anyMatch(t -> t.matches("[A-Z]+/USD")), 100));
        // Wall-clock time when the list was first seen. A ticker must be stamped more than 1000 ms
        // later to count.
        long listed = System.currentTimeMillis();

        // ViewModelProvider scoped to the fragment returns the same TradeViewModel instance that
        // the fragment uses.
        TradeViewModel viewModel = new ViewModelProvider(AppRun.find(activity.getSupportFragmentManager(), TradeFragment.class)).get(TradeViewModel.class);
        // A ticker that arrived after the list was shown, for a product whose row is on screen
        assertTrue(AppRun.settleFeed(() -> {
            // The ticker must be a USD product whose row is on screen, and that row's price must
            // equal formatFiat of the ticker's price.
            TickerResponse ticker = viewModel.getTickerData().getValue();
            return ticker != null && ticker.getProduct_id() != null && ticker.getProduct_id().endsWith("-USD")
                    && Instant.parse(ticker.getTime()).toEpochMilli() > listed + 1000 && shownPrice(activity, ticker.getProduct_id()) != null
                    && shownPrice(activity, ticker.getProduct_id()).equals(
                            ViewExtensionsKt.formatFiat(Double.parseDouble(ticker.getPrice()), "USD"));
        }, 400));
        // Reads the ticker that satisfied the wait.
        TickerResponse ticker = viewModel.getTickerData().getValue();
        // The server's price of the product at the ticker's time
        Markets markets = ApiServer.get().markets;
        // split("-")[0] takes the base asset, for example "ETH" from "ETH-USD". The price is for
        // an amount of 1.0 at the ticker's time in seconds.
        double price = markets.price(markets.asset(ticker.getProduct_id().split("-")[0]), 1.0,
                Instant.parse(ticker.getTime()).toEpochMilli() / 1000.0);
        // The absolute tolerance is 0.0051, so, for example, 100.004 against 100.00 passes.
        assertEquals(price, Double.parseDouble(ticker.getPrice()), 0.0051);
    }
}
