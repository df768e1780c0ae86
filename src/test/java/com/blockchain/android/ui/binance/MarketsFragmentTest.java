package com.blockchain.android.ui.binance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.Markets;
import app.util.ViewExtensionsKt;

import com.blockchain.android.MainActivity;
import com.blockchain.android.model.binance.TickerResponseItem;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.google.gson.JsonArray;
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
 * Markets, opened from the home price card: the BTC candles from the local server's klines, and
 * the ticker streamed on its Binance socket.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketsFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    private static MarketsFragment markets(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MarketsFragment) {
                return (MarketsFragment) fragment;
            }
            MarketsFragment child = markets(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void marketsShowTheServersCandlesAndTicker() throws Exception {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        assertTrue(AppRun.settle(() -> {
            View market = activity.findViewById(ViewIds.imgMarket);
            return market != null && market.isShown();
        }, 250));
        activity.findViewById(ViewIds.imgMarket).performClick();

        assertTrue(AppRun.settle(() -> {
            CandleStickChart chart = activity.findViewById(ViewIds.candleStickChart);
            return chart != null && chart.getData() != null && chart.getData().getEntryCount() >= 50;
        }, 250));
        List<CandleEntry> candles = ((CandleStickChart) activity.findViewById(ViewIds.candleStickChart))
                .getData().getDataSets().get(0).getValues();
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(ApiServer.url("https://www.binance.com/api/v1/klines?symbol=BTCBUSD&interval=30m&limit=50"))
                .build()).execute().body().string();
        JsonArray klines = JsonParser.parseString(body).getAsJsonArray();
        // The last candle is still open (its close moves with the clock); the others are fixed.
        for (int i = 0; i < 49; i++) {
            JsonArray row = klines.get(i).getAsJsonArray();
            assertEquals(Float.parseFloat(row.get(1).getAsString()), candles.get(i).getOpen(), 0f);
            assertEquals(Float.parseFloat(row.get(2).getAsString()), candles.get(i).getHigh(), 0f);
            assertEquals(Float.parseFloat(row.get(3).getAsString()), candles.get(i).getLow(), 0f);
            assertEquals(Float.parseFloat(row.get(4).getAsString()), candles.get(i).getClose(), 0f);
        }

        MarketViewModel viewModel = new ViewModelProvider(markets(activity.getSupportFragmentManager()))
                .get(MarketViewModel.class);
        assertTrue(AppRun.settle(() -> viewModel.transactionsState.getValue() != null, 400));
        TickerResponseItem ticker = viewModel.transactionsState.getValue().ticker;
        assertEquals("BTCUSDT", ticker.getSymbol());
        Markets markets = ApiServer.get().markets;
        double price = markets.price(markets.asset("BTC"), 1.0, ticker.getEventTime() / 1000.0);
        String last = BigDecimal.valueOf(price).setScale(8, RoundingMode.HALF_UP).toPlainString();
        assertEquals(ViewExtensionsKt.formatFiat(Double.parseDouble(last), "USD"),
                ((TextView) activity.findViewById(ViewIds.tvPrice)).getText().toString());
    }
}
