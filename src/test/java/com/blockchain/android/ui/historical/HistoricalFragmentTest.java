/*
 * Robolectric test of the historical prices screen. It captures Timber output, fetches the same
 * fixed BTC/USD OHLCV query from the local server to learn the first quote's timestamp, then opens
 * the screen. The test expects that timestamp to appear in the log and the time view to be shown.
 */
package com.blockchain.android.ui.historical;

import static org.junit.Assert.assertTrue;

import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

/**
 * Historical prices: the screen asks the local server for BTC's daily OHLCV series in USD over its
 * fixed period and logs the first day's quote time, which is all it does with the series.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoricalFragmentTest {

    /**
     * A CopyOnWriteArrayList lets log lines added from other threads be read safely by the settle
     * lambda on the test thread.
     */
    private final List<String> logged = new CopyOnWriteArrayList<>();
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            logged.add(message);
        }
    };

    @After
    public void tearDown() {
        Timber.uproot(tree);
        AppRun.stop();
    }

    @Test
    public void theHistoricalScreenReadsTheServersSeriesForItsPeriod() throws Exception {
        // The tree is planted inside the test and uprooted in tearDown, so its messages never
        // reach a later test.
        Timber.plant(tree);
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);

        String url = "https://web-api.coinmarketcap.com/v1/cryptocurrency/ohlcv/historical?symbol=BTC&convert=USD"
                + "&time_start=1608163200&time_end=1613433600";
        String firstQuoteTime;
        // The expected timestamp is read from the server's own reply rather than fixed in the
        // test, so a change to the stub data still matches.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(ApiServer.url(url)).build()).execute()) {
            firstQuoteTime = new JSONObject(response.body().string()).getJSONObject("data").getJSONArray("quotes")
                    .getJSONObject(0).getJSONObject("quote").getJSONObject("USD").getString("timestamp");
        }

        activity.navController.navigate(R.id.nav_historical);
        // The match is on the whole log message, so the logged line must be exactly the timestamp
        // string.
        assertTrue(AppRun.settle(() -> logged.contains(firstQuoteTime), 200));
        assertTrue(activity.findViewById(ViewIds.tvTime).isShown());
    }
}
