/*
 * Builds one TransactionPageSource per a() call for a fixed hash, currency, ad and pair of
 * endpoints, and stores each new source in the state holder before returning it.
 */
package app.transactions.loader;

import com.facebook.ads.NativeBannerAd;

import app.market.socket.BlockchainExplorerApi;
import app.network.api2.BlockchainApi;

import m1.r.g0;

public final class TransactionDataSourceFactory extends m1.w.e.b<Integer, Object> {
    public final BlockchainApi bchEndpoint;
    public final BlockchainExplorerApi btcEndpoint;
    public final p1.a.p.c.a compositeDisposable;
    public final NativeBannerAd ad;
    public final String currency;
    public final String hash;
    /**
     * Read by RetryAction and mapped through SelectorMapper in TransactionListing, so both reach
     * the page source that a() stores here.
     */
    public final g0<TransactionPageSource> state = new g0<>();

    public TransactionDataSourceFactory(BlockchainApi bchEndpoint, BlockchainExplorerApi btcEndpoint, p1.a.p.c.a compositeDisposable, String hash, String currency, NativeBannerAd ad) {
        super();
        i0.y.c.k.e(bchEndpoint, "bch");
        i0.y.c.k.e(btcEndpoint, "btc");
        i0.y.c.k.e(compositeDisposable, "compositeDisposable");
        i0.y.c.k.e(hash, "hash");
        i0.y.c.k.e(currency, "currency");
        this.bchEndpoint = bchEndpoint;
        this.btcEndpoint = btcEndpoint;
        this.compositeDisposable = compositeDisposable;
        this.hash = hash;
        this.currency = currency;
        this.ad = ad;
    }

    @Override
    public m1.w.e<Integer, Object> a() {
        // Endpoint order flips here: the page source takes btc before bch, and it gets the
        // composite field of the disposable wrapper, not the wrapper itself.
        TransactionPageSource transactionPageSource = new TransactionPageSource(this.btcEndpoint, this.bchEndpoint, this.compositeDisposable.composite, this.hash, this.currency, this.ad);
        this.state.n(transactionPageSource);
        return transactionPageSource;
    }
}
