/*
 * Robolectric tests that open the markets screen from home and check it against what the local
 * stub server serves. openMarkets starts the app, accepts the terms and taps the market image.
 * klines fetches a kline series over HTTP, and showsKlines compares it with the candle chart entry
 * by entry. pickEth drives the toolbar's pair submenu. The ticker tests read MarketViewModel's
 * transactionsState and recompute the expected price from the server's Markets model at the
 * ticker's event time. AppRun.stop runs after each test, so every test starts the app again.
 */
package com.blockchain.android.ui.binance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.Markets;
import app.util.ViewExtensionsKt;

import com.blockchain.android.MainActivity;
import com.blockchain.android.model.binance.TickerResponseItem;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.CandleEntry;
import com.google.gson.JsonArray;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Markets, opened from the home price card: the BTC candles from the local server's klines, those
 * of the pair picked in its menu, the ticker streamed on its Binance socket and its trades.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketsFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /**
     * The market image may not exist or be visible until home has laid out, so the click waits for
     * it to be shown, within a limit of 250 settle rounds.
     */
    private static MainActivity openMarkets() {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        assertTrue(AppRun.settle(() -> {
            View market = activity.findViewById(ViewIds.imgMarket);
            return market != null && market.isShown();
        }, 250));
        activity.findViewById(ViewIds.imgMarket).performClick();
        return activity;
    }

    /** The server's 50 latest 30-minute klines of symbol. */
    private static JsonArray klines(String symbol) throws Exception {
        // The query goes through ApiServer.url, so the series compared with the chart is the one
        // the stub server returns.
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(ApiServer.url("https://www.binance.com/api/v1/klines?symbol=" + symbol + "&interval=30m&limit=50"))
                .build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonArray();
    }

    /** Whether the chart's candles are the klines; the last kline is still open (its close moves with the clock). */
    private static boolean showsKlines(MainActivity activity, JsonArray klines) {
        CandleStickChart chart = activity.findViewById(ViewIds.candleStickChart);
        // With fewer than 50 entries the series has not fully arrived, so this returns false and
        // the caller's settle keeps polling.
        if (chart == null || chart.getData() == null || chart.getData().getEntryCount() < 50) {
            return false;
        }
        List<CandleEntry> candles = chart.getData().getDataSets().get(0).getValues();
        // Only indices 0 to 48 are compared because index 49 is the open kline. Columns 1 to 4 are
        // open, high, low and close. They are parsed to float and compared exactly, so "100.5"
        // must equal the entry's 100.5f.
        for (int i = 0; i < 49; i++) {
            JsonArray row = klines.get(i).getAsJsonArray();
            if (Float.parseFloat(row.get(1).getAsString()) != candles.get(i).getOpen()
                    || Float.parseFloat(row.get(2).getAsString()) != candles.get(i).getHigh()
                    || Float.parseFloat(row.get(3).getAsString()) != candles.get(i).getLow()
                    || Float.parseFloat(row.get(4).getAsString()) != candles.get(i).getClose()) {
                return false;
            }
        }
        return true;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void marketsShowTheServersCandlesAndTicker() throws Exception {
        MainActivity activity = openMarkets();
        JsonArray klines = klines("BTCBUSD");
        assertTrue(AppRun.settle(() -> showsKlines(activity, klines), 250));

        // ViewModelProvider on the fragment returns the instance already in its store, so this
        // reads the same state the screen renders.
        MarketViewModel viewModel = new ViewModelProvider(AppRun.find(activity.getSupportFragmentManager(), MarketsFragment.class))
                .get(MarketViewModel.class);
        // A null value means no ticker has arrived from the socket yet.
        assertTrue(AppRun.settleFeed(() -> viewModel.transactionsState.getValue() != null, 400));
        TickerResponseItem ticker = viewModel.transactionsState.getValue().ticker;
        // The ticker's pair is BTCUSDT, although the candles come from BTCBUSD.
        assertEquals("BTCUSDT", ticker.getSymbol());
        Markets markets = ApiServer.get().markets;
        // The event time is in milliseconds and the server's price takes seconds, so 1700000000123
        // becomes 1700000000.123.
        double price = markets.price(markets.asset("BTC"), 1.0, ticker.getEventTime() / 1000.0);
        // HALF_UP at 8 places, for example 43210.123456789 becomes "43210.12345679", which is then
        // formatted as USD the same way the screen formats it.
        String last = BigDecimal.valueOf(price).setScale(8, RoundingMode.HALF_UP).toPlainString();
        assertEquals(ViewExtensionsKt.formatFiat(Double.parseDouble(last), "USD"),
                ((TextView) activity.findViewById(ViewIds.tvPrice)).getText().toString());
        // The feed's 24h change is already a percent.
        String change = ((TextView) activity.findViewById(ViewIds.tvP)).getText().toString();
        // The shown percent has two decimals. A tolerance of 0.006 covers the 0.005 rounding step
        // with a little slack.
        assertEquals(Double.parseDouble(ticker.getPriceChangePercent()), Double.parseDouble(change.replace("%", "")), 0.006);
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void pickingAnotherPairLoadsItsCandles() throws Exception {
        MainActivity activity = openMarkets();
        JsonArray btc = klines("BTCBUSD");
        assertTrue(AppRun.settle(() -> showsKlines(activity, btc), 250));
        // The app bar must be shown so that the toolbar and its pair menu are on screen before
        // pickEth uses them.
        assertTrue(activity.findViewById(ViewIds.appbar).isShown());

        JsonArray eth = pickEth(activity);
        assertTrue(AppRun.settle(() -> showsKlines(activity, eth), 250));
    }

    /** The user picks ETH-USD in the toolbar's pair menu; its klines. */
    private static JsonArray pickEth(MainActivity activity) throws Exception {
        MaterialToolbar toolbar = activity.findViewById(ViewIds.toolbar);
        // Every submenu entry titled "ETH-USD" is triggered. contentEquals compares the
        // CharSequence title without converting it to a String first.
        SubMenu pairs = toolbar.getMenu().findItem(300).getSubMenu();
        for (int i = 0; i < pairs.size(); i++) {
            if ("ETH-USD".contentEquals(pairs.getItem(i).getTitle())) {
                ((MenuBuilder) pairs).performItemAction(pairs.getItem(i), 0);
            }
        }
        // The ETH series is fetched after the pick, and the caller then waits for the chart to
        // match it.
        return klines("ETHBUSD");
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void thePickedPairsCandlesStayAfterComingBackToTheScreen() throws Exception {
        MainActivity activity = openMarkets();
        // The upgrade button is clicked later, so it must exist before the pick.
        assertTrue(AppRun.settle(() -> activity.findViewById(ViewIds.btnPro) != null, 250));
        JsonArray eth = pickEth(activity);
        assertTrue(AppRun.settle(() -> showsKlines(activity, eth), 250));

        // Upgrade opens above the screen, then the user comes back to it.
        MarketsFragment markets = AppRun.find(activity.getSupportFragmentManager(), MarketsFragment.class);
        // The click opens the upgrade screen above markets, and popBackStack on the fragment's nav
        // controller returns to it.
        activity.findViewById(ViewIds.btnPro).performClick();
        AppRun.settle();
        NavHostFragment.findNavController(markets).popBackStack();
        assertTrue(AppRun.settle(() -> showsKlines(activity, eth), 250));
        // A reload of another pair would replace them within the wait.
        AppRun.settle();
        AppRun.settle();
        assertTrue(showsKlines(activity, eth));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void aTradeFromTheStreamJoinsTheTradeLine() {
        MainActivity activity = openMarkets();
        // Taken after the screen opens. The wait below accepts only a ticker stamped more than
        // 1000 ms later, which rules out one already present at open.
        long opened = System.currentTimeMillis();
        assertTrue(AppRun.settle(() -> AppRun.find(activity.getSupportFragmentManager(), MarketsFragment.class) != null, 100));
        MarketViewModel viewModel = new ViewModelProvider(AppRun.find(activity.getSupportFragmentManager(), MarketsFragment.class))
                .get(MarketViewModel.class);
        // A BTC trade (the stream's last price) that the server pushed after the screen opened.
        assertTrue(AppRun.settleFeed(() -> viewModel.transactionsState.getValue() != null
                && viewModel.transactionsState.getValue().ticker.getEventTime() > opened + 1000, 500));
        TickerResponseItem ticker = viewModel.transactionsState.getValue().ticker;
        Markets markets = ApiServer.get().markets;
        // This is the same 8-place rounding as the first test, read back as a float so it can
        // equal the parsed lastPrice exactly.
        float price = Float.parseFloat(BigDecimal.valueOf(markets.price(markets.asset("BTC"), 1.0,
                ticker.getEventTime() / 1000.0)).setScale(8, RoundingMode.HALF_UP).toPlainString());
        assertEquals(price, Float.parseFloat(ticker.getLastPrice()), 0f);

        // The trade line (the first chart, shown first) holds it at its time of the day (UTC), to a
        // few milliseconds.
        LineChart line = activity.findViewById(ViewIds.lineChart);
        // The x values are milliseconds of the UTC day. floorMod(x - eventTime + 16, 86400000) <=
        // 32 keeps x within 16 ms of the event time modulo one day. Floats above 2^26 (67,108,864)
        // are spaced 8 ms apart, so a late-day time loses precision, which is why the window
        // exists.
        assertTrue(AppRun.settle(() -> line.isShown() && line.getData() != null && line.getData().getDataSets().get(0)
                .getValues().stream().anyMatch(e -> Math.floorMod((long) e.getX() - ticker.getEventTime() + 16, 86_400_000L) <= 32
                        && e.getY() == price), 100));
        // The trades, a second or more apart, keep their order on the time axis.
        List<Entry> trades = line.getData().getDataSets().get(0).getValues();
        // Strictly increasing x, so two trades at the same instant would fail.
        for (int i = 1; i < trades.size(); i++) {
            assertTrue(trades.get(i - 1).getX() < trades.get(i).getX());
        }
    }
}
