/*
 * Holds the state of a search screen with three kinds of query: block, eth and transaction. Each
 * kind enters through its own MutableLiveData, is turned into a Listing by a repository, and is
 * split into paged-list and network-state streams by switch-map functions. Each new query string
 * builds a fresh listing, and switchMap drops the old listing's streams, so observers follow only
 * the latest query of that kind. All three kinds of listing receive the same disposables
 * container, which onCleared disposes. Billing LiveData for ad settings and pro status comes from
 * the local billing database.
 */
package com.blockchain.android.ui.search;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import m1.w.y;

import app.currency.store.CurrencyPreferences;
import app.paging.Listing;
import app.paging.NetworkState;
import app.ads.AdLoader2;
import app.transactions.loader.TransactionListing;
import app.data.btc.transactions.TransactionListingFactory;
import app.di.ui.search.source.eth.EthTransactionListingFactory;
import app.pagination.config.TxDetailDataSource.TxItem;
import app.di.Event;
import app.search.SearchType;

import com.blockchain.android.data.billing.LocalBillingDatabase;
import com.blockchain.android.model.ads.ForceUpdateAds;
import com.blockchain.android.model.billing.BlockchantPro;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import p1.a.p.c.a;

public final class SearchViewModel extends ViewModel implements NativeAdListener {

    /**
     * Public and nullable; onCleared sets it to null so the cleared view model keeps no reference
     * to a loader.
     */
    public AdLoader2 adLoader;

    public final TransactionListing blockRepository;
    public final EthTransactionListingFactory ethRepository;
    public final TransactionListingFactory txRepository;
    public final FirebaseRemoteConfig remoteConfig;
    public final CurrencyPreferences preferencesRepository;

    public final MutableLiveData<Event<String>> queryState = new MutableLiveData<>();
    /**
     * The same object as queryState under a second name, so a value posted through either name
     * reaches observers of both.
     */
    public final MutableLiveData<Event<String>> queryStateAlias = queryState;

    /**
     * Handed to every listing the three repositories build here and disposed once, in onCleared.
     */
    public final a disposables = new a();

    public final MutableLiveData<String> requestBlock = new MutableLiveData<>();
    public final LiveData<Listing<Object>> blockResults;

    public final LiveData<y<Object>> blockPagedList;
    public final LiveData<NetworkState> blockNetworkState;

    public final MutableLiveData<String> requestEth = new MutableLiveData<>();
    public final LiveData<Listing<Object>> ethResults;

    public final LiveData<y<Object>> ethPagedList;
    public final LiveData<NetworkState> ethNetworkState;

    public final MutableLiveData<String> requestTx = new MutableLiveData<>();
    public final LiveData<Listing<TxItem>> txResults;

    public final LiveData<y<TxItem>> txPagedList;
    public final LiveData<NetworkState> txNetworkState;

    /**
     * The kind of the latest recognised query. The fragment sets it when it routes a query and
     * reads it to refresh, retry and reattach the matching adapter; null before any search.
     */
    public SearchType searchType;

    public final LocalBillingDatabase billingDatabase;
    public final LiveData<ForceUpdateAds> forceUpdateAds;
    public final LiveData<BlockchantPro> blockchainPro;

    public SearchViewModel(
            TransactionListing searchBlockBtcOrCashRepository,
            EthTransactionListingFactory searchEthRepository,
            TransactionListingFactory searchBchOrBtcTxRepository,
            Context context,
            FirebaseRemoteConfig firebaseRemoteConfig,
            CurrencyPreferences sharedPreferencesRepository
    ) {
        blockRepository = searchBlockBtcOrCashRepository;
        ethRepository = searchEthRepository;
        txRepository = searchBchOrBtcTxRepository;
        remoteConfig = firebaseRemoteConfig;
        preferencesRepository = sharedPreferencesRepository;

        // Transformations.map calls the repository only when a new query value reaches an active
        // observer chain. The selected currency is read at that moment, so a later currency change
        // does not rebuild a listing that already exists.
        blockResults = Transformations.map(requestBlock, value -> blockRepository.createListing(value, preferencesRepository.getSelectedCurrency(), null, disposables));
        // When blockResults emits a new listing, switchMap stops observing the previous listing's
        // pagedList, so pages from an old query are not emitted.
        blockPagedList = Transformations.switchMap(blockResults, PagedListByIndex.FIRST);
        blockNetworkState = Transformations.switchMap(blockResults, NetworkStateByIndex.FIRST);

        // Unlike the block and transaction searches, eth listings get no currency argument.
        ethResults = Transformations.map(requestEth, value -> ethRepository.createListing(value, null, disposables));
        ethPagedList = Transformations.switchMap(ethResults, PagedListByIndex.SECOND);
        ethNetworkState = Transformations.switchMap(ethResults, NetworkStateByIndex.SECOND);

        // Transaction listings come from buildListing and carry TxItem, which is why they use the
        // single-instance typed mappers instead of the indexed ones.
        txResults = Transformations.map(requestTx, value -> txRepository.buildListing(value, preferencesRepository.getSelectedCurrency(), null, disposables));
        txPagedList = Transformations.switchMap(txResults, PagedListMapper.INSTANCE);
        txNetworkState = Transformations.switchMap(txResults, NetworkStateMapper.INSTANCE);

        // The context is used only here, to reach the billing database that the two DAO streams
        // below come from.
        billingDatabase = LocalBillingDatabase.Companion.getInstance(context);
        forceUpdateAds = billingDatabase.skuDao().getForceUpdateAds();
        blockchainPro = billingDatabase.purchaseDao().observeBlockchainPro();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Every listing built here received disposables, so this one call covers all three kinds
        // of search.
        disposables.dispose();
        adLoader = null;
    }

    /**
     * The Facebook NativeAdListener callbacks are accepted and ignored; none of them changes any
     * state of this view model.
     */
    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }


}
