/*
 * Turns a fetched block detail into the header rows of a transaction list and the request for its
 * first transactions. If the detail has no data base for the source's currency, it returns the
 * constant p1.a.p.f.e.c.e.a and changes nothing. Otherwise it writes price, symbol, confirmations,
 * transaction ids and page offset into the shared TransactionPageSource, updates the block,
 * appends header rows to results and returns bch.getTransactions for at most 15 ids.
 * TransactionPageMapper later reads the price, symbol and confirmations stored here.
 */
package app.transactions.loader;

import com.blockchain.android.model.DataBase;
import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;
import com.facebook.ads.NativeAdBase;

import app.data.livedata.DataSource.AdsItem2;
import app.transactions.btc.BtcTransactionDataSource.TopBlockView;
import app.transactions.paging2.TransactionPageDataSource.BchBlockDetail;

import java.util.ArrayList;
import java.util.List;

import m1.e0.t;

public final class TransactionLoadMapper<T, R> implements p1.a.p.e.g {
    public final List results;
    public final TransactionPageSource state;

    public TransactionLoadMapper(TransactionPageSource state, List results) {
        this.state = state;
        this.results = results;
    }

    @Override
    public Object a(Object object) {
        return this.apply((BchBlockDetail)object);
    }

    public final p1.a.p.b.h apply(BchBlockDetail bchBlockDetail) {
        p1.a.p.b.h result;
        if (bchBlockDetail.dataBases.get(this.state.currency) == null) {
            result = p1.a.p.f.e.c.e.a;
        } else {
            // A fresh id list replaces any earlier one, so a repeated apply does not pile up ids.
            this.state.txIds = new ArrayList<>();
            DataBase dataBase = bchBlockDetail.dataBases.get(this.state.currency);
            this.state.lastPrice = dataBase != null ? dataBase.getLast() : 0.0;
            String currency = this.state.currency;
            DataBase currencyBase = bchBlockDetail.dataBases.get(currency);
            String symbol;
            if (currencyBase == null || (symbol = currencyBase.getSymbol()) == null) {
                // When the currency has no symbol, "$" is passed to t.i0 together with the
                // currency.
                symbol = "$";
            }
            this.state.symbol = t.i0(currency, symbol);
            List<String> tx = bchBlockDetail.block.getTx();
            if (tx != null) {
                this.state.txIds.addAll(tx);
            }
            int n = this.state.txIds.size();
            // ids of the first 15 transactions, separated by commas only
            String txs = i0.d0.g.z(i0.d0.g.z(i0.d0.g.z((n > 15 ? this.state.txIds.subList(0, 15) : this.state.txIds).toString(), "[", "",
                    false, 4), "]", "", false, 4), " ", "", false, 4);
            // Set to 15, the cap applied to txs, even when the block lists fewer ids.
            this.state.pageOffset = 15;
            Number height = bchBlockDetail.block.getHeight();
            int confirmations;
            if (height != null) {
                int blockHeight = height.intValue();
                Long bestHeight = bchBlockDetail.bestBlock.getHeight();
                Integer count;
                if (bestHeight != null) {
                    // Confirmations count the block itself: a best height of 100 and a block
                    // height of 98 give 100 - 98 + 1 = 3, and a missing height on either side
                    // gives 0.
                    count = (int) bestHeight.longValue() - blockHeight + 1;
                } else {
                    count = null;
                }
                if (count != null) {
                    confirmations = count;
                } else {
                    confirmations = 0;
                }
            } else {
                confirmations = 0;
            }
            this.state.confirmations = confirmations;
            bchBlockDetail.block.setConfirmation(this.state.confirmations);
            BtcBlocksResponse block = bchBlockDetail.block;
            int blockCount = bchBlockDetail.blockCount;
            Integer blockHeight = block.getHeight();
            // Marked as mining when blockCount equals the block's own height, for example both
            // 500; a missing height gives false.
            block.setMining(blockHeight != null && blockCount == blockHeight.intValue());
            bchBlockDetail.block.setBlockCount(bchBlockDetail.blockCount);
            bchBlockDetail.block.setSymbol(this.state.symbol);
            bchBlockDetail.block.setAmount(this.state.lastPrice);
            bchBlockDetail.block.setType(CryptoCurrency.BCH.getNetworkTicker());
            // Rows are appended in this order: the top block view, an ad row only when the banner
            // has loaded, the block itself, then the tab_transactions string resource id.
            this.results.add(new TopBlockView(bchBlockDetail.block));
            NativeAdBase adBanner = this.state.adBanner;
            if (adBanner != null && adBanner.isAdLoaded()) {
                this.results.add(new AdsItem2(this.state.adBanner));
            }
            this.results.add(bchBlockDetail.block);
            this.results.add(Integer.valueOf(com.blockchain.explorer.R.string.tab_transactions));
            result = this.state.bch.getTransactions(txs);
        }
        return result;
    }
}
