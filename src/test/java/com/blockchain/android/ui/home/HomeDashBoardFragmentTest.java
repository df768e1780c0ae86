package com.blockchain.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.livedata.WalletState;
import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.Markets;
import app.util.ViewExtensionsKt;

import com.blockchain.android.MainActivity;
import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.trade.TickerResponse;
import com.blockchain.android.ui.trade.ChannelsItem;
import com.blockchain.android.ui.trade.SubscribeChannel;
import com.blockchain.android.ui.trade.TradeViewModel;
import com.blockchain.explorer.R;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home dashboard from the start: the coins priced by the local server, the currency picked
 * from its menu, a failed coins load and its retry, and the feed's BTC ticker in the price card
 * and in the trade history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h5000dp")
public class HomeDashBoardFragmentTest {

    private static final String COINS = "/api.coinbase.com/v2/assets/search";

    @After
    public void tearDown() {
        if (ApiServer.isRunning()) {
            ApiServer.get().failOnce.clear();
        }
        AppRun.stop();
        // The saved BTC tickers live in the JVM-wide billing database: once the saves still
        // waiting out their second are done, they go (Room refuses the main thread).
        Thread clear = new Thread(() -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                return;
            }
            LocalBillingDatabase.Companion.getInstance(RuntimeEnvironment.getApplication())
                    .getOpenHelper().getWritableDatabase().execSQL("DELETE FROM ticker");
        });
        clear.start();
        try {
            clear.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Each coin row's symbol and shown price, in list order. */
    public static Map<String, String> coinPrices(MainActivity activity) {
        Map<String, String> prices = new LinkedHashMap<>();
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView base = list.getChildAt(i).findViewById(ViewIds.fiat_balance);
            TextView price = list.getChildAt(i).findViewById(ViewIds.price);
            if (base != null && price != null && price.isShown() && price.getText().length() > 0) {
                prices.put(base.getText().toString(), price.getText().toString());
            }
        }
        return prices;
    }

    /** Whether the row of symbol shows the server's current price in fiat, with its symbol. */
    public static boolean showsServerPrice(MainActivity activity, String symbol, String fiat, String sign) {
        String shown = coinPrices(activity).get(symbol);
        if (shown == null || !shown.startsWith(sign)) {
            return false;
        }
        Markets markets = ApiServer.get().markets;
        double expected = markets.price(markets.asset(symbol), Markets.fx(fiat), System.currentTimeMillis() / 1000.0);
        double value = Double.parseDouble(shown.replaceAll("[^0-9.]", ""));
        // Shown cut to the currency's minor unit, at a price that moves a little each second.
        return Math.abs(value - expected) < expected * 0.003 + 0.01;
    }

    @Test
    public void homeListsTheCoinsAtTheServersPrices() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        assertTrue(AppRun.settle(() -> showsServerPrice(activity, "BTC", "USD", "$")
                && showsServerPrice(activity, "ETH", "USD", "$") && showsServerPrice(activity, "XLM", "USD", "$"), 200));
        // Ranked by the server's market cap: Bitcoin first.
        assertEquals("BTC", coinPrices(activity).keySet().iterator().next());
    }

    @Test
    public void aCurrencyPickedFromTheMenuShowsThePricesInIt() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        assertTrue(AppRun.settle(() -> showsServerPrice(activity, "BTC", "USD", "$"), 200));

        Toolbar toolbar = activity.findViewById(ViewIds.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_order, 0));
        AppRun.settle();
        ListView currencies = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        currencies.performItemClick(null, WalletState.EUR.ordinal(), WalletState.EUR.ordinal());

        assertTrue(AppRun.settle(() -> showsServerPrice(activity, "BTC", "EUR", "€")
                && showsServerPrice(activity, "ETH", "EUR", "€"), 200));
        assertEquals("EUR", PreferenceManager.getDefaultSharedPreferences(activity).getString("KEY_CURRENCY_CRYPTO_STATE", null));

        // The menu's search opens the search screen.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        AppRun.settle();
        assertEquals(R.id.nav_search, activity.navController.getCurrentDestination().getId());
    }

    private static View retryButton(MainActivity activity) {
        View button = activity.findViewById(R.id.retryButton);
        return button != null && button.isShown() ? button : null;
    }

    @Test
    public void aFailedCoinsLoadShowsRetryWhichLoadsTheList() {
        ApiServer.start().failOnce.add(COINS);
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        assertTrue(AppRun.settle(() -> retryButton(activity) != null, 200));
        assertTrue(coinPrices(activity).isEmpty());

        retryButton(activity).performClick();
        assertTrue(AppRun.settle(() -> showsServerPrice(activity, "BTC", "USD", "$") && retryButton(activity) == null, 200));
    }

    private static String text(MainActivity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /**
     * The tickers that reach home's trade view model from now on, with BTC alone on the feed: home
     * subscribes to its four pairs once the feed opens, the feed sends the four together each
     * second, and LiveData keeps the last of a burst.
     */
    private static List<TickerResponse> btcTickers(MainActivity activity) {
        TradeViewModel viewModel = new ViewModelProvider(AppRun.find(activity.getSupportFragmentManager(), HomeDashBoardFragment.class)).get(TradeViewModel.class);
        List<TickerResponse> tickers = new ArrayList<>();
        Observer<TickerResponse> collect = tickers::add;
        viewModel.ticker.observeForever(collect);
        assertTrue(AppRun.settleFeed(() -> !tickers.isEmpty(), 300));
        viewModel.unsubscribe(new SubscribeChannel(Collections.singletonList(
                new ChannelsItem(Arrays.asList("ETH-USD", "BCH-USD", "XLM-USD"), "ticker")), "unsubscribe", null, null));
        tickers.clear();
        return tickers;
    }

    @Test
    public void aTickerFromTheFeedShowsInThePriceCard() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        List<TickerResponse> tickers = btcTickers(activity);

        // The price card shows the latest BTC ticker of the feed.
        assertTrue(AppRun.settle(() -> !tickers.isEmpty() && "BTC-USD".equals(tickers.get(tickers.size() - 1).getProduct_id())
                && "BTC-USD".equals(text(activity, ViewIds.tvTitle))
                && ViewExtensionsKt.formatFiat(Double.parseDouble(tickers.get(tickers.size() - 1).getPrice()), "USD")
                        .equals(text(activity, ViewIds.tvPrice)), 300));
        TickerResponse ticker = tickers.get(tickers.size() - 1);
        Markets markets = ApiServer.get().markets;
        assertEquals(markets.price(markets.asset("BTC"), 1.0, Instant.parse(ticker.getTime()).toEpochMilli() / 1000.0),
                Double.parseDouble(ticker.getPrice()), 0.0051);
    }

    @Test
    public void theFeedsBtcTickersAreListedInTheTradeHistory() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        List<TickerResponse> tickers = btcTickers(activity);
        // The history's first page comes half a second after home opens; Robolectric's clock
        // stands still unless moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Home saves each BTC ticker (a second later) and its trade-history row lists the saved
        // ones, under its heading.
        RecyclerView list = activity.findViewById(ViewIds.recyclerView);
        TickerResponse[] listed = new TickerResponse[1];
        assertTrue(AppRun.settle(() -> {
            List<String> shown = AppRun.texts(list);
            for (TickerResponse ticker : new ArrayList<>(tickers)) {
                if ("BTC-USD".equals(ticker.getProduct_id()) && shown.contains(
                        "BTC-USD " + ViewExtensionsKt.formatFiat(Double.parseDouble(ticker.getPrice()), "USD"))) {
                    listed[0] = ticker;
                    return shown.contains("Trade history (USD)");
                }
            }
            return false;
        }, 400));
        Markets markets = ApiServer.get().markets;
        assertEquals(markets.price(markets.asset("BTC"), 1.0, Instant.parse(listed[0].getTime()).toEpochMilli() / 1000.0),
                Double.parseDouble(listed[0].getPrice()), 0.0051);
    }
}
