/*
 * Assembles a Listing for one transaction hash from a data source factory, a paged list built with
 * the stored page config, network and refresh state derived from the factory's state holder, and
 * two RetryAction callbacks bound to that same factory. The endpoints and page config stay fixed
 * for an instance, while hash, currency and the disposable container change with each call.
 */
package app.transactions.loader;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import com.facebook.ads.NativeBannerAd;

import app.market.socket.BlockchainExplorerApi;
import app.network.api2.BlockchainApi;
import app.paging.Listing;

import m1.w.y;

public final class TransactionListing {

    public final BlockchainExplorerApi btcEndpoint;
    public final BlockchainApi bchEndpoint;
    public final y.c pageListConfig;

    public TransactionListing(BlockchainExplorerApi btcEndpoint, BlockchainApi bchEndpoint, y.c pageListConfig) {
        i0.y.c.k.e(btcEndpoint, "btcEndpoint");
        i0.y.c.k.e(bchEndpoint, "bchEndpoint");
        i0.y.c.k.e(pageListConfig, "pageListConfig");
        this.btcEndpoint = btcEndpoint;
        this.bchEndpoint = bchEndpoint;
        this.pageListConfig = pageListConfig;
    }


    public final Listing<Object> createListing(String hash, String currency, NativeBannerAd ad, p1.a.p.c.a compositeDisposable){
        i0.y.c.k.e(hash, "hash");
        i0.y.c.k.e(currency, "currency");
        i0.y.c.k.e(compositeDisposable, "compositeDisposable");
        // the native ad is not handed to the data source
        TransactionDataSourceFactory sourceFactory = new TransactionDataSourceFactory(this.bchEndpoint, this.btcEndpoint, compositeDisposable, hash, currency, null);
        LiveData pagedList = MediaSessionCompat.A0(sourceFactory, pageListConfig, null, null, null, 14);
        // Both state streams come from sourceFactory.state: REFRESH_STATE selects a source's
        // refreshState and NETWORK_STATE selects its networkState.
        LiveData refreshState = MediaSessionCompat.y0(sourceFactory.state, SelectorMapper.REFRESH_STATE);
        i0.y.c.k.d(refreshState, "Transformations.switchMa… it.initialLoad\n        }");
        LiveData networkState = MediaSessionCompat.y0(sourceFactory.state, SelectorMapper.NETWORK_STATE);
        i0.y.c.k.d(networkState, "Transformations.switchMa…etworkState\n            }");
        // Index 0 calls addDisposable on the current page source and index 1 calls b; note that
        // Listing takes refresh before retry.
        RetryAction retry = new RetryAction(0, sourceFactory);
        RetryAction refresh = new RetryAction(1, sourceFactory);
        return new Listing(pagedList, networkState, refreshState, refresh, retry);

    }

}
