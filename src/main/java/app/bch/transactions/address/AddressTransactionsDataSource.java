/*
 * Pages a BCH address's transactions by giving the shared transactions data source an AddressCalls
 * tagged as BCH. Each of its three calls (best block, address balance, transactions by limit and
 * offset) forwards unchanged to the given BlockchainApi. initialState is the same object as the
 * base class's refreshState.
 */
package app.bch.transactions.address;

import com.blockchain.android.model.blockchain.BalanceAddressResponse;
import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import app.bitcoin.transactions.paging.TransactionsDataSource;
import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi;
import app.paging.NetworkState;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import p1.a.p.b.h;

/**
 * Pages the transactions of a BCH address as the BTC address source does, through the BCH API.
 */
public final class AddressTransactionsDataSource extends TransactionsDataSource {
    /** The initial-load state, under the name the state selectors read. */
    public final m1.r.g0<NetworkState> initialState = refreshState;

    public AddressTransactionsDataSource(BlockchainApi api, p1.a.p.c.a compositeDisposable, String address, ViewState account) {
        // The anonymous AddressCalls captures api, so every request the base class makes goes to
        // it. compositeDisposable, address and account are passed on as given.
        super(new AddressCalls() {
            @Override
            public h<BtcBestBlockResponse> getBestBlock() {
                return api.getBestBlock();
            }

            @Override
            public Single<BalanceAddressResponse> getAddressBalance(String address) {
                return api.getAddressBalance(address);
            }

            @Override
            public Single<List<TransactionsResponse>> getAddressTransactions(String address, int limit, int offset) {
                return api.getAddressTransactions(address, limit, offset);
            }
        }, CryptoCurrency.BCH, compositeDisposable, address, account);
    }
}
