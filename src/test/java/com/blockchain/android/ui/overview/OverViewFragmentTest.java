/*
 * Opens a coin's overview through the nav controller and checks it against the local server: the
 * summary item carries the coin's name and symbol, and the news list grows a page at a time until
 * it equals every title the server has. The news helper pages through the server directly by
 * following next_starting_after cursors, which gives the expected titles. items and newsShown read
 * the adapter's current list. The test checks BTC, goes back, and repeats the check for ETH in the
 * same activity.
 */
package com.blockchain.android.ui.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.coin.overview.CoinOverviewDataSource;
import app.di.ViewIds;
import app.explorer.state.OverviewAdapter;
import app.start.AppRun;
import app.stubserver.ApiServer;
import app.stubserver.Markets;

import com.blockchain.android.MainActivity;
import com.blockchain.android.model.coinbase.DataItemNews;
import com.blockchain.explorer.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A coin's overview: its summary from the local server, then its news, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class OverViewFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** The titles of the server's news for an asset, all pages. */
    private static List<String> news(String assetId) throws Exception {
        List<String> titles = new ArrayList<>();
        // A null cursor asks for the first page, and the loop ends when the server sends no next
        // cursor; for example, 40 titles at 15 a page take three requests.
        String after = null;
        do {
            String url = "https://api.coinbase.com/v2/news-articles?asset_id=" + assetId + "&limit=15"
                    + (after == null ? "" : "&starting_after=" + after);
            // try-with-resources closes each response once its body has been read.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(ApiServer.url(url)).build()).execute()) {
                JSONObject body = new JSONObject(response.body().string());
                JSONArray data = body.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    titles.add(data.getJSONObject(i).getString("title"));
                }
                after = body.getJSONObject("pagination").isNull("next_starting_after")
                        ? null : body.getJSONObject("pagination").getString("next_starting_after");
            }
        } while (after != null);
        return titles;
    }

    private static List<Object> items(OverviewAdapter adapter) {
        List<Object> items = new ArrayList<>();
        // The null check guards the copy; because the items are copied, callers get a snapshot
        // rather than the adapter's own list.
        if (adapter.getCurrentList() != null) {
            items.addAll(adapter.getCurrentList());
        }
        return items;
    }

    private static List<String> newsShown(OverviewAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (Object item : items(adapter)) {
            if (item instanceof DataItemNews) {
                titles.add(((DataItemNews) item).getTitle());
            }
        }
        return titles;
    }

    private static void openAndCheck(MainActivity activity, Markets.Asset asset) throws Exception {
        Bundle bundle = new Bundle();
        // The asset id goes under baseId and the symbol under base_id; the checks below expect the
        // summary's name and base to match this asset.
        bundle.putString("baseId", asset.id);
        bundle.putString("base_id", asset.symbol);
        activity.navController.navigate(R.id.nav_over_view, bundle);
        AppRun.settle();

        List<String> news = news(asset.id);
        OverViewFragment overview = AppRun.find(activity.getSupportFragmentManager(), OverViewFragment.class);
        RecyclerView list = overview.requireView().findViewById(ViewIds.recyclerView);
        OverviewAdapter adapter = (OverviewAdapter) list.getAdapter();
        // Waits until a full first page of 15 titles is shown before checking the summary and that
        // page.
        assertTrue(AppRun.settle(() -> newsShown(adapter).size() >= 15, 200));

        CoinOverviewDataSource.Top top = null;
        // If there are several Top items the last one wins; if there is none, top stays null and
        // the next assertion throws.
        for (Object item : items(adapter)) {
            if (item instanceof CoinOverviewDataSource.Top) {
                top = (CoinOverviewDataSource.Top) item;
            }
        }
        assertEquals(asset.name, top.name);
        assertEquals(asset.symbol, top.base);
        assertTrue(AppRun.screenTexts().contains(asset.name));
        // The first page of news comes first; the list may already have gone on to the next one.
        assertEquals(news.subList(0, 15), newsShown(adapter).subList(0, 15));

        // Scrolling to the last item makes the list load the next page; settle then waits until
        // every server title is shown.
        list.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(AppRun.settle(() -> newsShown(adapter).size() >= news.size(), 200));
        // Exact list equality also checks the order, and that no title is missing or repeated.
        assertEquals(news, newsShown(adapter));
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theOverviewOfTwoCoinsShowsEachSummaryAndItsNewsPageByPage() throws Exception {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);

        Markets markets = ApiServer.get().markets;
        openAndCheck(activity, markets.asset("BTC"));
        // Pops the BTC overview off the back stack before ETH is opened in the same activity.
        activity.navController.popBackStack();
        AppRun.settle();
        openAndCheck(activity, markets.asset("ETH"));
    }
}
