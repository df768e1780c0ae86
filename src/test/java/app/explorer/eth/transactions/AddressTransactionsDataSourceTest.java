/*
 * Pages through an ETH address's transactions on the local stub server and checks the
 * confirmations of each transaction on the second page. It picks an address the server reports
 * with more than 15 transactions, so that a second page exists. It then reuses
 * BlockDataSourceTest's api, firstPage and pageAfter helpers.
 */
package app.explorer.eth.transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.bitcoin.blocks.BlockDataSourceTest;
import app.network.api2.BlockchainApi2;
import app.stubserver.ApiServer;

import com.blockchain.android.model.blockchain.eth.TransactionsItem;
import com.google.gson.JsonParser;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The transactions of an ETH address, fifteen a page, each with its confirmations. */
@RunWith(RobolectricTestRunner.class)
public class AddressTransactionsDataSourceTest {

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** An address of the server's with more than one page of transactions. */
    private static String busyAddress(ApiServer chain) throws Exception {
        for (String address : chain.eth.addresses) {
            try (Response response = new OkHttpClient().newCall(new Request.Builder()
                    .url(ApiServer.baseUrl("api.blockchain.info") + "eth/address/" + address + "/summary").build()).execute()) {
                // The summary's transactionCount must exceed one page of 15, and the first address
                // that does is used.
                if (JsonParser.parseString(response.body().string()).getAsJsonObject().get("transactionCount").getAsInt() > 15) {
                    return address;
                }
            }
        }
        throw new AssertionError("no address with two pages");
    }

    @Test
    public void theSecondPagesTransactionsCountTheirConfirmations() throws Exception {
        ApiServer chain = ApiServer.start();
        AddressTransactionsDataSource source = new AddressTransactionsDataSource(
                BlockDataSourceTest.api(BlockchainApi2.class), new p1.a.p.c.a(), busyAddress(chain), null);

        List<Object> page = BlockDataSourceTest.firstPage(source);
        List<Object> next = BlockDataSourceTest.pageAfter(source, page.get(page.size() - 1));

        // An empty second page would pass the loop with nothing checked, so it is ruled out first.
        assertFalse(next.isEmpty());
        long latest = chain.eth.latest().number;
        for (Object item : next) {
            TransactionsItem transaction = (TransactionsItem) item;
            // Confirmations count the block that holds the transaction. With the latest block at
            // 1000, a transaction in block 990 has 1000 - 990 + 1 = 11. blockNumber is a string,
            // parsed as a long.
            assertEquals(latest - Long.parseLong(transaction.getBlockNumber()) + 1, transaction.getConfirm());
        }
    }
}
