/*
 * Checks the block list's paging against the local stub server. Each test starts the server,
 * builds the api through Retrofit on its api.blockchain.info address, and creates a data source
 * with a fresh composite disposable. It then loads the first page and the page keyed by that
 * page's fifteenth item. firstPage and pageAfter call the source directly with a page size of 15
 * and wait for the callback through settle. Other tests reuse these helpers and api.
 */
package app.bitcoin.blocks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.paging.ItemKeyedDataSource;

import app.explorer.core.ui.chain.blocks.bch.BchBlockDataSource;
import app.market.socket.BlockchainExplorerApi;
import app.network.api2.BlockchainApi;
import app.paging.NetworkState;
import app.stubserver.ApiServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The BTC block list's data source: the best block, the 15 below it, then the next 15 by key. */
@RunWith(RobolectricTestRunner.class)
public class BlockDataSourceTest {

    @After
    public void tearDown() {
        // Stops the server the test started, whether the test passed or failed.
        ApiServer.stop();
    }

    /** Runs the main looper until the page has been delivered. */
    private static void settle(List<?> delivered) throws InterruptedException {
        // Runs at most 250 rounds of 20 ms, about five seconds, and each round idles the main
        // looper so work queued there runs. If nothing arrives, it returns quietly and the
        // caller's size checks fail.
        for (int i = 0; i < 250 && delivered.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The api the app reads through, on the local server's api.blockchain.info. */
    public static <T> T api(Class<T> type) {
        return new Retrofit.Builder().baseUrl(ApiServer.baseUrl("api.blockchain.info"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new w1.g0.a.h(null, false))
                .build().create(type);
    }

    /** The source's first page, once delivered. */
    public static <T> List<T> firstPage(ItemKeyedDataSource<?, T> source) throws InterruptedException {
        List<T> page = new ArrayList<>();
        // A null key asks for the first page of 15 items with no placeholders. Both onResult
        // overloads collect into page, whichever one the source calls.
        source.loadInitial(new ItemKeyedDataSource.LoadInitialParams<>(null, 15, false),
                new ItemKeyedDataSource.LoadInitialCallback<T>() {
                    @Override
                    public void onResult(List<T> data, int position, int totalCount) {
                        page.addAll(data);
                    }

                    @Override
                    public void onResult(List<T> data) {
                        page.addAll(data);
                    }
                });
        settle(page);
        return page;
    }

    /** The page after last, the item the list shows last, once delivered. */
    public static <K, T> List<T> pageAfter(ItemKeyedDataSource<K, T> source, T last) throws InterruptedException {
        List<T> next = new ArrayList<>();
        // Asks for 15 items after the key the source gives for last.
        source.loadAfter(new ItemKeyedDataSource.LoadParams<>(source.getKey(last), 15),
                new ItemKeyedDataSource.LoadCallback<T>() {
                    @Override
                    public void onResult(List<T> data) {
                        next.addAll(data);
                    }
                });
        settle(next);
        return next;
    }

    private static int height(ListItem item) {
        return ((ListItem.BlockItem) item).data.getHeight();
    }

    @Test
    public void firstPageStartsAtTheBestBlockAndTheNextPageFollowsItsKey() throws Exception {
        ApiServer chain = ApiServer.start();
        BlockDataSource source = new BlockDataSource(api(BlockchainExplorerApi.class), new p1.a.p.c.a(), null);

        List<ListItem> page = firstPage(source);

        // The server's last btc block is its best. With best at 100, the first page runs from 100
        // down to 86, and the next page starts at 85, each item one lower than the one before.
        int best = chain.btc.blocks.get(chain.btc.blocks.size() - 1).height;
        assertEquals(15, page.size());
        assertEquals(best, height(page.get(0)));
        assertEquals(best - 14, height(page.get(14)));
        // A completed initial load leaves networkState at success.
        assertEquals(NetworkState.successState, source.networkState.getValue());

        List<ListItem> next = pageAfter(source, page.get(14));
        assertEquals(15, next.size());
        assertEquals(best - 15, height(next.get(0)));
        for (int i = 1; i < next.size(); i++) {
            assertEquals(height(next.get(i - 1)) - 1, height(next.get(i)));
        }
    }

    @Test
    public void theBchListsNextPageStartsBelowTheLastBlockShown() throws Exception {
        ApiServer chain = ApiServer.start();
        BchBlockDataSource source = new BchBlockDataSource(api(BlockchainApi.class), new p1.a.p.c.a(), null);

        List<ListItem> page = firstPage(source);
        List<ListItem> next = pageAfter(source, page.get(14));
        // With the BCH best at 100, the item after 86 is 85.
        assertEquals(chain.bch.best().height - 15, height(next.get(0)));
    }
}
