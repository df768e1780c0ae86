/*
 * Checks the timeline's paging against the stub server. The test fetches the first two pages of
 * the asset search itself with OkHttp and compares them with the names held by TimelineAdapter.
 * The first page must lead the list in order. After a scroll to the end, the list must equal page
 * one followed by page two without its first entry, because each page repeats the previous page's
 * last asset.
 */
package com.blockchain.android.ui.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.di.ViewIds;
import app.search.factory.TimelineAdapter;
import app.search.paging.SearchItem;
import app.start.AppRun;
import app.stubserver.ApiServer;

import com.blockchain.android.MainActivity;
import com.blockchain.explorer.R;

import java.io.IOException;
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

/** The timeline, the bottom bar's third item: the local server's assets by rank, a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class TimelineFragmentTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** The asset names of one page of the server's search, and the cursor of the next page. */
    private static List<String> page(String after, List<String> next) throws Exception {
        // Uses a page size of 15, ranked ascending, with USD prices. after is the previous page's
        // cursor and is left out for the first page.
        String url = "https://api.coinbase.com/v2/assets/search?filter=all&resolution=day&sort=rank&order=asc&limit=15"
                + "&include_prices=true&base=USD" + (after == null ? "" : "&starting_after=" + after);
        // try-with-resources closes the response and its body even when parsing fails.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(ApiServer.url(url)).build()).execute()) {
            JSONObject body = new JSONObject(response.body().string());
            JSONArray data = body.getJSONArray("data");
            List<String> names = new ArrayList<>();
            for (int i = 0; i < data.length(); i++) {
                names.add(data.getJSONObject(i).getString("name"));
            }
            // optString with a null default adds null when no next cursor is given, so each call
            // appends exactly one entry to next.
            next.add(body.getJSONObject("pagination").optString("next_starting_after", null));
            return names;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * getCurrentList can be null before the first page arrives. Only DataSearchItem entries count,
     * so other item kinds are skipped.
     */
    private static List<String> shownNames(TimelineAdapter adapter) {
        List<String> names = new ArrayList<>();
        if (adapter.getCurrentList() != null) {
            for (Object item : adapter.getCurrentList()) {
                if (item instanceof SearchItem.DataSearchItem) {
                    names.add(((SearchItem.DataSearchItem) item).dataItem.getName());
                }
            }
        }
        return names;
    }

    @Test
    @Config(qualifiers = "h1400dp")
    public void theTimelineListsTheServersAssetsAndLoadsTheNextPageOnScroll() throws Exception {
        MainActivity activity = AppRun.start().get();
        AppRun.acceptTerms(activity);

        ViewGroup bar = activity.findViewById(R.id.bottomBar);
        // Index 2 is the bottom bar's third item, the timeline.
        bar.getChildAt(2).performClick();
        AppRun.settle();

        List<String> cursor = new ArrayList<>();
        // cursor acts as an output parameter: cursor.get(0) is the first page's next cursor, used
        // to fetch page two.
        List<String> first = page(null, cursor);
        List<String> second = page(cursor.get(0), new ArrayList<>());

        TimelineFragment timeline = AppRun.find(activity.getSupportFragmentManager(), TimelineFragment.class);
        RecyclerView list = timeline.requireView().findViewById(ViewIds.recyclerView);
        TimelineAdapter adapter = (TimelineAdapter) list.getAdapter();
        // Uses >= because the adapter may already hold part of page two.
        assertTrue(AppRun.settle(() -> shownNames(adapter).size() >= first.size(), 200));
        // The first page comes first; the list may already have gone on to the next one.
        assertEquals(first, shownNames(adapter).subList(0, first.size()));
        assertTrue(AppRun.screenTexts().contains(first.get(0)));

        // A following page starts with the last entry of the page before, which the data source
        // skips: no asset is shown twice or lost.
        assertEquals(first.get(first.size() - 1), second.get(0));
        // Scrolling to the last item makes the list load the next page. The expected count
        // subtracts one for the repeated entry; for example, 15 and 15 give 29.
        list.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(AppRun.settle(() -> shownNames(adapter).size() >= first.size() + second.size() - 1, 200));
        List<String> both = new ArrayList<>(first);
        both.addAll(second.subList(1, second.size()));
        // Equality also checks order and that no asset appears twice.
        assertEquals(both, shownNames(adapter));
    }
}
