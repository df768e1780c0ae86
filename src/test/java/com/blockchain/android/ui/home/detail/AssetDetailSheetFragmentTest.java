/*
 * Launches the app, accepts the terms, finds a coin's row on home and taps it to open the asset
 * sheet, then checks the sheet against the local server's BTC, ETH and XLM chains and its price
 * series. The helpers find the sheet by walking the fragment tree and read its RecyclerView rows
 * (block ids, times) or its LineChart entries. Each test polls these through AppRun.settle until
 * the screen catches up. The chart test also fetches the same series straight from the server over
 * HTTP and compares the two point by point.
 */
package com.blockchain.android.ui.home.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.XlmChain;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The asset sheet, opened by tapping a coin on home: that coin's own latest blocks, each opening its
 * detail, and its price chart over the span picked in its tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetDetailSheetFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** The home list's row for the coin, scrolled into view; null while the coins are loading. */
    private static View coinRow(MainActivity activity, String coin) {
        RecyclerView home = activity.findViewById(ViewIds.recyclerView);
        // Returns null until the list and its adapter exist; the caller's settle loop treats that
        // as not ready yet.
        if (home == null || home.getAdapter() == null) {
            return null;
        }
        // Scrolls one position at a time because a RecyclerView only has child views for rows near
        // the screen, so a coin further down has no view until it is scrolled to.
        for (int position = 0; position < home.getAdapter().getItemCount(); position++) {
            home.scrollToPosition(position);
            // A condition that is never true and a limit of 1: this only lets the scroll's layout
            // and other pending main-thread work run before the children are read, and its result
            // is ignored.
            AppRun.settle(() -> false, 1);
            for (int i = 0; i < home.getChildCount(); i++) {
                TextView symbol = home.getChildAt(i).findViewById(ViewIds.fiat_balance);
                // contentEquals compares the String with the TextView's CharSequence exactly, so
                // "BTC" matches a row showing "BTC" but not one showing "BTCB".
                if (symbol != null && coin.contentEquals(symbol.getText())) {
                    return home.getChildAt(i);
                }
            }
        }
        // Null when no row matched after every position was scrolled to.
        return null;
    }

    /**
     * Depth-first search: the sheet may sit under another fragment, so each fragment's child
     * manager is searched before moving on to the next sibling; returns the first match, or null.
     */
    private static AssetDetailSheetFragment sheet(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof AssetDetailSheetFragment) {
                return (AssetDetailSheetFragment) fragment;
            }
            AssetDetailSheetFragment inner = sheet(fragment.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static List<String> sheetBlocks(MainActivity activity) {
        List<String> ids = new ArrayList<>();
        AssetDetailSheetFragment sheet = sheet(activity.getSupportFragmentManager().getFragments());
        // Gives an empty list while the sheet is not added or has no view yet, so callers that
        // poll for rows just see nothing.
        if (sheet != null && sheet.getView() != null) {
            RecyclerView list = sheet.requireView().findViewById(R.id.recyclerView);
            for (int i = 0; i < list.getChildCount(); i++) {
                // Rows without a tvBlock view are skipped, so ids holds only rows that have one.
                TextView block = list.getChildAt(i).findViewById(ViewIds.tvBlock);
                if (block != null) {
                    ids.add(String.valueOf(block.getText()));
                }
            }
        }
        return ids;
    }

    /** The times the sheet's rows show. */
    private static List<String> sheetTimes(MainActivity activity) {
        List<String> times = new ArrayList<>();
        // Unlike sheetBlocks, this assumes the sheet is open and would throw if sheet() returned
        // null; it is only called after rows have appeared.
        RecyclerView list = sheet(activity.getSupportFragmentManager().getFragments()).requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView time = list.getChildAt(i).findViewById(ViewIds.tvTime);
            // A row without tvTime adds an empty string, which passes the callers' no-1970 check.
            times.add(time == null ? "" : String.valueOf(time.getText()));
        }
        return times;
    }

    /** The sheet's rows that are ledgers of the local server's XLM chain, in list order. */
    private static List<String> sheetLedgers(MainActivity activity) {
        List<String> ledgers = new ArrayList<>();
        for (XlmChain.Ledger ledger : ApiServer.get().xlm.ledgers) {
            ledgers.add(ledger.hash);
        }
        List<String> rows = sheetBlocks(activity);
        // retainAll keeps the rows' order and drops any id that is not a ledger hash, such as
        // transaction rows listed before the ledgers.
        rows.retainAll(ledgers);
        return rows;
    }

    /**
     * The common start of the tests: launch, accept the terms, wait for the coin's row, and tap
     * it.
     */
    private static MainActivity openSheet(String coin) {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);
        // A one-element array so the lambda can store the row it found, because a lambda may only
        // capture effectively final locals.
        View[] row = new View[1];
        assertTrue(AppRun.settle(() -> (row[0] = coinRow(activity, coin)) != null, 100));
        row[0].performClick();
        return activity;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theBtcSheetShowsTheBtcChainsLatestBlocks() {
        MainActivity activity = openSheet("BTC");
        // The chain's best height; for example, 800 gives the expected ids 800, 799, 798, 797 and
        // 796, newest first.
        int best = ApiServer.get().btc.best().height;
        List<String> expected = Arrays.asList(String.valueOf(best), String.valueOf(best - 1),
                String.valueOf(best - 2), String.valueOf(best - 3), String.valueOf(best - 4));
        // The block rows hold numbers; the latest transactions may be listed first.
        assertTrue(AppRun.settle(() -> sheetBlocks(activity).stream().filter(t -> t.matches("\\d+")).count() >= 5, 150));
        // Only all-digit texts count as block heights, and limit(5) takes the first five in list
        // order, so the list must show them newest first.
        assertEquals(expected, sheetBlocks(activity).stream().filter(t -> t.matches("\\d+")).limit(5)
                .collect(java.util.stream.Collectors.toList()));

        // Tapping the newest block's row opens that block's detail.
        blockRow(activity, String.valueOf(best)).performClick();
        // The block detail counts as open once the best block's hash appears anywhere on screen.
        String hash = ApiServer.get().btc.best().hash;
        assertTrue(AppRun.settle(() -> AppRun.screenTexts().contains(hash), 150));
    }

    /** The sheet's row showing text. */
    private static View blockRow(MainActivity activity, String text) {
        // Matches on tvBlock text among the rows that are laid out now; returns null if that row
        // is not on screen.
        RecyclerView list = sheet(activity.getSupportFragmentManager().getFragments())
                .requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView block = list.getChildAt(i).findViewById(ViewIds.tvBlock);
            if (block != null && text.contentEquals(block.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static List<Entry> points(MainActivity activity) {
        AssetDetailSheetFragment sheet = sheet(activity.getSupportFragmentManager().getFragments());
        // Null while the sheet, its view, the chart or the chart's data is missing, so callers can
        // poll with a null check.
        LineChart chart = sheet == null || sheet.getView() == null ? null : sheet.requireView().findViewById(R.id.chart);
        LineData data = chart == null ? null : chart.getData();
        // Only the first data set is read.
        return data == null || data.getDataSets().isEmpty() ? null : data.getDataSets().get(0).getValues();
    }

    /** The server's price series of coin in the user's currency from start, at scale seconds a point. */
    private static List<Entry> serverSeries(String coin, String quote, long start, int scale) throws Exception {
        // The public URL goes through ApiServer.url to reach the local server, so this asks for
        // the same series directly, without going through the app.
        String body = new OkHttpClient().newCall(new Request.Builder().url(ApiServer.url(
                "https://api.blockchain.info/price/index-series?base=" + coin + "&quote=" + quote + "&start=" + start
                        + "&scale=" + scale)).build()).execute().body().string();
        List<Entry> series = new ArrayList<>();
        for (JsonElement point : JsonParser.parseString(body).getAsJsonArray()) {
            // Each element's timestamp becomes the entry's x and its price the y, the same shape
            // as the chart's entries, so the two can be compared directly.
            series.add(new Entry(point.getAsJsonObject().get("timestamp").getAsFloat(),
                    (float) point.getAsJsonObject().get("price").getAsDouble()));
        }
        return series;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theSheetsTimeSpanTabsReloadTheChartWithTheServersSeries() throws Exception {
        MainActivity activity = openSheet("BTC");
        assertTrue(AppRun.settle(() -> points(activity) != null && points(activity).size() > 1, 150));
        AssetDetailSheetFragment sheet = sheet(activity.getSupportFragmentManager().getFragments());
        // The currency comes from the sheet's own repository, so the direct request asks for the
        // series in the same currency as the chart.
        String quote = sheet.sharedPreferencesRepository.getSelectedCurrency();
        // The day's series, at 15 minutes a point.
        float now = System.currentTimeMillis() / 1000f;
        // For the day span only the upper bound is checked.
        assertTrue(now - points(activity).get(0).getX() < 26 * 3600);

        // The user picks the week (the second tab): the server's week series, an hour a point.
        TabLayout tabs = sheet.requireView().findViewById(R.id.chartTimeSpans);
        // Tab 1 is the week span; selecting it makes the sheet reload the chart.
        tabs.getTabAt(1).select();
        assertTrue(AppRun.settle(() -> points(activity) != null
                && now - points(activity).get(0).getX() > 6 * 86400, 150));
        List<Entry> shown = points(activity);
        assertTrue(now - shown.get(0).getX() < 8 * 86400);
        // The chart's times are floats (to about two minutes): the server's series from a little
        // earlier, read from the point the chart starts at.
        List<Entry> server = serverSeries("BTC", quote, (long) shown.get(0).getX() - 7200, 3600);
        int first = 0;
        // Looks for the server point whose timestamp equals the chart's first x exactly; if none
        // does, first ends at server.size() and the size check below fails.
        while (first < server.size() && server.get(first).getX() != shown.get(0).getX()) {
            first++;
        }
        // More than 100 points rules out a day's series; a week at an hour a point is about 168.
        assertTrue(shown.size() > 100 && server.size() - first >= shown.size());
        for (int i = 0; i < shown.size(); i++) {
            // A tolerance of zero works because both sides went through the same float conversion,
            // so matching points are identical.
            assertEquals(server.get(first + i).getX(), shown.get(i).getX(), 0f);
            assertEquals(server.get(first + i).getY(), shown.get(i).getY(), 0f);
        }
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theEthSheetShowsTheEthChainsLatestBlocks() {
        MainActivity activity = openSheet("ETH");
        // The ETH chain's latest block number, expected as the first numeric row.
        String latest = String.valueOf(ApiServer.get().eth.latest().number);
        // The block rows hold numbers; the latest transactions may be listed first.
        assertTrue(AppRun.settle(() -> sheetBlocks(activity).stream().anyMatch(t -> t.matches("\\d+")), 150));
        // Transaction rows, whose ids start with 0x, are left out by the digits filter.
        assertEquals(latest, sheetBlocks(activity).stream().filter(t -> t.matches("\\d+")).findFirst().get());
        // Blocks and transactions alike show their own time.
        assertTrue(AppRun.settle(() -> sheetBlocks(activity).stream().anyMatch(t -> t.startsWith("0x")), 150));
        // A time in 1970 would mean a zero or missing timestamp shown as a date; the failure
        // message lists the times shown.
        assertTrue(sheetTimes(activity).toString(), sheetTimes(activity).stream().noneMatch(t -> t.contains("1970")));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theXlmSheetShowsTheXlmChainsLatestLedgers() {
        MainActivity activity = openSheet("XLM");
        List<XlmChain.Ledger> ledgers = ApiServer.get().xlm.ledgers;
        List<String> expected = new ArrayList<>();
        // The last five ledgers, newest first: i = 1 is the final ledger in the list.
        for (int i = 1; i <= 5; i++) {
            expected.add(ledgers.get(ledgers.size() - i).hash);
        }
        // The block rows are the ledgers' rows; any transactions may be listed first.
        assertTrue(AppRun.settle(() -> sheetLedgers(activity).size() >= 5, 150));
        // Compares the first five ledger rows, in list order, against the expected hashes.
        assertEquals(expected, sheetLedgers(activity).subList(0, 5));
        assertTrue(sheetTimes(activity).toString(), sheetTimes(activity).stream().noneMatch(t -> t.contains("1970")));
    }
}
