/*
 * Builds the Listing for one block hash, choosing BTC, BCH or ETH by kind; BlockDetailViewModel
 * passes it to MediaSessionCompat.Y for each chain's hash trigger. Each branch takes the chain's
 * repository, the ad state current when the hash arrives and the shared container. It then creates
 * that chain's data source factory and derives the paged list, initial-load and network-state
 * LiveData from it. Refresh and retry are action objects built over that same factory and are
 * packed into the Listing with the three LiveData.
 */
package com.blockchain.android.ui.block.detail;

import android.support.v4.media.session.MediaSessionCompat;

import androidx.lifecycle.LiveData;

import app.di.Event;
import app.explorer.eth.blockdetail.EthBlockDataSourceFactory;
import app.explorer.eth.blockdetail.EthBlockPagerConfig;
import app.explorer.state.ViewState;
import app.market.socket.BlockchainExplorerApi;
import app.network.api2.BlockchainApi;
import app.network.api2.BlockchainApi2;
import app.paging.Listing;
import app.transactions.btc.BtcTransactionDataSourceFactory;
import app.transactions.btc.BtcTransactionPagingParams;
import app.transactions.paging2.TransactionDataSourceFactory;
import app.transactions.paging2.TransactionPagingParams;

import i0.y.c.k;

import java.util.Objects;

import m1.c.a.c.a;

import unnamed.BtcSourceStateSelector;
import unnamed.ClearPresenterAction;
import unnamed.OrderActionRunner;
import unnamed.OrderPairSelector;
import unnamed.PresenterActionRunner;
import unnamed.StatusSelector;

/**
 * kind fixes the branch for the life of the instance, and viewModel is typed Object, so every
 * branch casts it back to BlockDetailViewModel.
 */
public final class DetailSourceFactory<I, O> implements a {
    public final int kind;
    public final Object viewModel;

    @Override
    public final Object a(Object o) {
        switch (this.kind) {
            case 0: {
                // BCH block transactions
                String it = (String) o;
                TransactionPagingParams repository = ((BlockDetailViewModel) this.viewModel).bchBlockDetailRepository;
                k.d(it, "it");
                // The selected currency is read each time a hash arrives, so a currency change
                // affects only listings built afterwards.
                String currency = ((BlockDetailViewModel) this.viewModel).sharedPreferencesRepository.getSelectedCurrency();
                Event<ViewState> event = ((BlockDetailViewModel) this.viewModel).adState.h();
                // Only the current content of adState is taken, and a null event gives a null
                // ViewState. The data source factory receives this value, not adState, so ad
                // results posted later do not reach it.
                ViewState viewState = event != null ? event.peekContent() : null;
                p1.a.p.c.a compositeDisposable = BlockDetailViewModel.getCompositeDisposable((BlockDetailViewModel) this.viewModel);
                Objects.requireNonNull(repository);
                k.e(it, "hash");
                k.e(currency, "currency");
                k.e(compositeDisposable, "compositeDisposable");
                BlockchainApi api = repository.api;
                // The hash and the currency both go into the factory, so each hash emission yields
                // a factory bound to that pair.
                TransactionDataSourceFactory factory = new TransactionDataSourceFactory(api, compositeDisposable, it, currency, viewState);
                LiveData pagedList = MediaSessionCompat.A0(factory, repository.pageListConfig, null, null, null, 14);
                LiveData initialLoad = MediaSessionCompat.y0(factory.sourceLiveData, OrderPairSelector.FUNC2);
                k.d(initialLoad, "Transformations.switchMa\u2026 it.initialLoad\n        }");
                LiveData networkState = MediaSessionCompat.y0(factory.sourceLiveData, OrderPairSelector.FUNC1);
                k.d(networkState, "Transformations.switchMa\u2026etworkState\n            }");
                // Refresh is kind 0 and retry is kind 1 of the same action class. Listing takes
                // retry before refresh, so swapping these arguments would swap the two actions.
                ClearPresenterAction refresh = new ClearPresenterAction(0, factory);
                ClearPresenterAction retry = new ClearPresenterAction(1, factory);
                return new Listing<>(pagedList, networkState, initialLoad, retry, refresh);
            }
            case 1: {
                // BTC block transactions
                String it = (String) o;
                // Same steps as the BCH branch, using BtcTransactionDataSourceFactory over the
                // explorer API and the selectors from BtcSourceStateSelector.
                BtcTransactionPagingParams repository = ((BlockDetailViewModel) this.viewModel).btcBlockDetailRepository;
                k.d(it, "it");
                String currency = ((BlockDetailViewModel) this.viewModel).sharedPreferencesRepository.getSelectedCurrency();
                Event<ViewState> event = ((BlockDetailViewModel) this.viewModel).adState.h();
                ViewState viewState = event != null ? event.peekContent() : null;
                p1.a.p.c.a compositeDisposable = BlockDetailViewModel.getCompositeDisposable((BlockDetailViewModel) this.viewModel);
                Objects.requireNonNull(repository);
                k.e(it, "hash");
                k.e(currency, "currency");
                k.e(compositeDisposable, "compositeDisposable");
                BlockchainExplorerApi api = repository.api;
                BtcTransactionDataSourceFactory factory = new BtcTransactionDataSourceFactory(api, compositeDisposable, it, currency, viewState);
                LiveData pagedList = MediaSessionCompat.A0(factory, repository.pageListConfig, null, null, null, 14);
                LiveData initialLoad = MediaSessionCompat.y0(factory.liveData, BtcSourceStateSelector.initialLoadSelector);
                k.d(initialLoad, "Transformations.switchMa\u2026 it.initialLoad\n        }");
                LiveData networkState = MediaSessionCompat.y0(factory.liveData, BtcSourceStateSelector.networkStateSelector);
                k.d(networkState, "Transformations.switchMa\u2026etworkState\n            }");
                OrderActionRunner refresh = new OrderActionRunner(0, factory);
                OrderActionRunner retry = new OrderActionRunner(1, factory);
                return new Listing<>(pagedList, networkState, initialLoad, retry, refresh);
            }
            case 2: {
                // ETH block transactions
                String it = (String) o;
                // ETH differs from the other branches: it reads no currency, and the hash goes to
                // EthBlockDataSourceFactory without the k.d and k.e calls the other branches make
                // on it.
                BlockDetailViewModel model = (BlockDetailViewModel) this.viewModel;
                EthBlockPagerConfig repository = model.ethBlockDetailRepository;
                Event<ViewState> event = model.adState.h();
                ViewState viewState = event != null ? event.peekContent() : null;
                p1.a.p.c.a compositeDisposable = BlockDetailViewModel.getCompositeDisposable((BlockDetailViewModel) this.viewModel);
                Objects.requireNonNull(repository);
                k.e(compositeDisposable, "compositeDisposable");
                BlockchainApi2 api = repository.api;
                EthBlockDataSourceFactory factory = new EthBlockDataSourceFactory(api, compositeDisposable, it, viewState);
                LiveData pagedList = MediaSessionCompat.A0(factory, repository.pageListConfig, null, null, null, 14);
                LiveData initialLoad = MediaSessionCompat.y0(factory.dataSourceLiveData, StatusSelector.INITIAL_STATE);
                k.d(initialLoad, "Transformations.switchMa\u2026 it.initialLoad\n        }");
                LiveData networkState = MediaSessionCompat.y0(factory.dataSourceLiveData, StatusSelector.NETWORK_STATE);
                k.d(networkState, "Transformations.switchMa\u2026etworkState\n            }");
                // Kind 0 is refresh and kind 1 is retry here too, matching the Listing argument
                // order above.
                PresenterActionRunner refresh = new PresenterActionRunner(0, factory);
                PresenterActionRunner retry = new PresenterActionRunner(1, factory);
                return new Listing<>(pagedList, networkState, initialLoad, retry, refresh);
            }
            default:
                throw null;
        }
    }

    public DetailSourceFactory(int kind, Object viewModel) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
