/*
 * Builds a paged Listing for one Ethereum search query. createListing makes a fresh
 * EthSearchDataSourceFactory from the shared api, the query, its view state and the caller's
 * composite, then builds the paged list from that factory and the shared page config. The refresh
 * and network state streams, as well as the retry and refresh actions, each go through
 * sourceFactory.sourceLiveData, so they act on the source the factory published last.
 */
package app.di.ui.search.source.eth;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi2;
import app.paging.Listing;

import i0.s;

import m1.w.y;

/**
 * Builds one paged listing per Ethereum search query. The endpoint and page config are shared by
 * every listing it builds.
 */
public final class EthTransactionListingFactory {
    public final BlockchainApi2 api;
    public final y.c pageListConfig;

    public EthTransactionListingFactory(BlockchainApi2 api, y.c pageListConfig) {
        i0.y.c.k.e(api, "api");
        i0.y.c.k.e(pageListConfig, "pageListConfig");
        this.api = api;
        this.pageListConfig = pageListConfig;
    }

    public final Listing<Object> createListing(String query, ViewState viewState, p1.a.p.c.a compositeDisposable) {
        i0.y.c.k.e(query, "query");
        i0.y.c.k.e(compositeDisposable, "compositeDisposable");
        EthSearchDataSourceFactory sourceFactory = new EthSearchDataSourceFactory(api, compositeDisposable, query, viewState);
        LiveData pagedList = MediaSessionCompat.A0(sourceFactory, pageListConfig, null, null, null, 14);
        // Each state stream is picked from the source held in sourceLiveData; the lambda names
        // which of that source's fields to follow.
        LiveData refreshState = MediaSessionCompat.y0(sourceFactory.sourceLiveData, source -> source.refreshState);
        LiveData networkState = MediaSessionCompat.y0(sourceFactory.sourceLiveData, source -> source.networkState);
        // Retry runs the kept failed lookup again; refresh drops the source so the lookup starts
        // over.
        i0.y.b.a<s> retry = () -> {
            EthSearchDataSource source = sourceFactory.sourceLiveData.h();
            // A null here means no source has been published yet, and the retry does nothing.
            if (source != null) {
                source.retry();
            }
            return s.a;
        };
        i0.y.b.a<s> refresh = () -> {
            EthSearchDataSource source = sourceFactory.sourceLiveData.h();
            if (source != null) {
                source.b();
            }
            return s.a;
        };
        return new Listing<Object>(pagedList, networkState, refreshState, refresh, retry);
    }
}
