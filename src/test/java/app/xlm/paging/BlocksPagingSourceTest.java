/*
 * Tests the XLM block list's item-keyed data source against two local servers: a MockWebServer
 * that answers with hand-queued responses, and the stub ApiServer that serves a chain of ledgers.
 * Each test calls loadInitial or loadAfter with callbacks that gather the items into a list. It
 * then pumps the main looper until that list fills or the state turns failed, and checks the items
 * and both LiveData states. setUp builds the source on the MockWebServer, and the paging test
 * replaces it with one on the stub, so tearDown shuts down both servers.
 */
package app.xlm.paging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.paging.ItemKeyedDataSource;

import app.market.socket.XlmApi;
import app.stubserver.ApiServer;
import app.paging.NetworkState;
import app.paging.NetworkStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The XLM block list's data source: the first page and the next one from the local server, and a
 * failed load with its retry.
 */
@RunWith(RobolectricTestRunner.class)
public class BlocksPagingSourceTest {
    /**
     * A new server for each test, shut down in tearDown; its queued responses answer requests in
     * order.
     */
    private MockWebServer server;
    private BlocksPagingSource source;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        source = new BlocksPagingSource(api(server.url("/").toString()), new p1.a.p.c.a(), null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        ApiServer.stop();
    }

    /**
     * Gson maps the JSON bodies and the RxJava 3 adapter serves the Rx return types of XlmApi;
     * Retrofit needs the base URL to end in a slash, which server.url("/") gives.
     */
    private static XlmApi api(String baseUrl) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build().create(XlmApi.class);
    }

    /**
     * Each token serves as both paging token and sequence number, so tokens must be numeric:
     * ledgers("300") gives one record with paging_token "300" and sequence 300 inside
     * _embedded.records.
     */
    private static String ledgers(String... tokens) {
        StringBuilder json = new StringBuilder("{\"_embedded\":{\"records\":[");
        for (int i = 0; i < tokens.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"paging_token\":\"").append(tokens[i]).append("\",\"sequence\":")
                    .append(tokens[i]).append('}');
        }
        return json.append("]}}").toString();
    }

    /** Runs the main looper until the load has come back. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // The response arrives on another thread, so each round sleeps before it runs what was
        // posted to the main looper. There are at most 250 rounds of 20 ms, about five seconds,
        // and a timeout returns quietly, leaving the asserts after it to report.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs whatever was posted after done turned true, such as the state updates that follow
        // the items.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstPageLoadsLatestLedgersThenNextPageContinuesBelowIt() throws Exception {
        ApiServer chain = ApiServer.start();
        // The source now asks the stub server for the Horizon host, which holds a known chain of
        // ledgers.
        source = new BlocksPagingSource(api(ApiServer.baseUrl("horizon.stellar.org")), new p1.a.p.c.a(), null);
        List<BlockListItem> page = new ArrayList<>();
        source.loadInitial(new ItemKeyedDataSource.LoadInitialParams<>(null, 15, false), collect(page));
        settle(() -> !page.isEmpty());

        // The first page runs newest first, from the last ledger of the stub's chain down.
        long latest = chain.xlm.ledgers.get(chain.xlm.ledgers.size() - 1).sequence;
        assertEquals(15, page.size());
        assertEquals(String.valueOf(latest), ((BlockListItem.Items) page.get(0)).data.getSequence());
        // Fifteen items step down one each: with latest 1000, index 0 is 1000 and index 14 is 986.
        assertEquals(String.valueOf(latest - 14), ((BlockListItem.Items) page.get(14)).data.getSequence());
        assertEquals(NetworkState.successState, source.networkState.getValue());
        assertEquals(NetworkState.successState, source.initialState.getValue());

        List<BlockListItem> next = new ArrayList<>();
        // Keyed by the last item of the first page, the next page starts just below it, at latest
        // - 15 (985 in the example above).
        source.loadAfter(new ItemKeyedDataSource.LoadParams<>(source.getKey(page.get(14)), 15),
                new ItemKeyedDataSource.LoadCallback<BlockListItem>() {
                    @Override
                    public void onResult(List<BlockListItem> data) {
                        next.addAll(data);
                    }
                });
        settle(() -> !next.isEmpty());
        assertEquals(15, next.size());
        assertEquals(String.valueOf(latest - 15), ((BlockListItem.Items) next.get(0)).data.getSequence());
    }

    /**
     * Both onResult overloads gather into the same list, so the result arrives whichever one the
     * source calls.
     */
    private static ItemKeyedDataSource.LoadInitialCallback<BlockListItem> collect(List<BlockListItem> page) {
        return new ItemKeyedDataSource.LoadInitialCallback<BlockListItem>() {
            @Override
            public void onResult(List<BlockListItem> data, int position, int totalCount) {
                page.addAll(data);
            }

            @Override
            public void onResult(List<BlockListItem> data) {
                page.addAll(data);
            }
        };
    }

    @Test
    public void failedFirstPageSetsBothStatesFailedAndRetryLoadsAgain() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        List<BlockListItem> page = new ArrayList<>();
        source.loadInitial(new ItemKeyedDataSource.LoadInitialParams<>(null, 15, false), collect(page));
        // A failure leaves page empty, so the wait is on initialState reaching FAILED.
        settle(() -> source.initialState.getValue() != null
                && source.initialState.getValue().status == NetworkStatus.FAILED);

        assertTrue(page.isEmpty());
        assertEquals(NetworkStatus.FAILED, source.networkState.getValue().status);
        assertEquals(NetworkStatus.FAILED, source.initialState.getValue().status);
        // The message is the HTTP error text of the 500 response.
        assertEquals("HTTP 500 Server Error", source.networkState.getValue().msg);

        // This response answers the request that the retry sends.
        server.enqueue(new MockResponse().setBody(ledgers("300")));
        source.disposable.a(p1.a.p.f.b.a.c, Throwable::printStackTrace);
        settle(() -> !page.isEmpty());
        // The retried load delivers into the callback of the failed loadInitial, so the same list
        // gets the single ledger.
        assertEquals(1, page.size());
        assertEquals(NetworkState.successState, source.networkState.getValue());
    }
}
