/*
 * Looks up a product's transactions in a TransactionBook this view model creates itself and, when
 * an entry exists, hands them to transactions as a MarketViewModel.ShowTransactions value.
 */
package com.blockchain.android.ui.binance;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.market.candles.StreamState;

import com.blockchain.android.model.binance.LoadData;
import com.blockchain.android.model.binance.Product;
import com.blockchain.android.model.binance.TransactionBook;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import m1.r.g0;

public final class TickerViewModel extends ViewModel {

  public final StreamState repository;
  public TransactionBook transactionBook = new TransactionBook();
  public final g0<MarketViewModel.ShowTransactions> transactions = new g0<>();

  public TickerViewModel(StreamState repository, FirebaseRemoteConfig firebaseRemoteConfig, Application application) {
    this.repository = repository;
  }

  @Override public void onCleared() {
    super.onCleared();
    // Only the repository's disposables are released, because this class keeps no subscriptions of
    // its own.
    repository.disposables.e();
  }

  public final void loadTransactions(Product product) {
    LoadData loadData = transactionBook.getTransactions(product);
    // A null LoadData posts nothing, so transactions keeps its previous value.
    if (loadData != null) {
      transactions.n(new MarketViewModel.ShowTransactions(product, loadData.getTransactions(), loadData.getTickerResponseItem()));
    }
  }
}
