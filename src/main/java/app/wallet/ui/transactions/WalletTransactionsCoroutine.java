/*
 * Builds the rows of the wallet's transaction list. It reads the transaction set, the monetary
 * format and the address book from the view model, filters the transactions by the current
 * direction filter and sorts them. It then posts the rows to transactionsLive through n. A wallet
 * warning, when present, becomes the first row, followed by one TransactionItem per kept
 * transaction. p runs u directly on a fresh instance, and b likewise creates a fresh instance for
 * a new completion.
 */
package app.wallet.ui.transactions;

import androidx.lifecycle.LiveData;

import app.di.AppConstants;
import com.blockchain.android.addressbook.AddressBookEntry;
import app.wallet.ui.transactions.adapter.list.items.TransactionItem;
import app.wallet.ui.transactions.adapter.list.items.WarningItem;

import com.alrozo.wallet.ui.main.WalletTransactionsViewModel;
import com.blockchain.android.BlockchainApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bitcoinj.core.Transaction;
import org.bitcoinj.utils.MonetaryFormat;
import org.bitcoinj.wallet.Wallet;

@i0.w.j.a.e(c = "com.alrozo.wallet.ui.main.WalletTransactionsViewModel$maybePostList$1", f = "WalletTransactionsViewModel.kt", l = {}, m = "invokeSuspend")
public final class WalletTransactionsCoroutine extends i0.w.j.a.h implements i0.y.b.o {
  public final WalletTransactionsViewModel viewModel;

  @Override
  public final i0.w.d_2<i0.s> b(Object value, i0.w.d_2<?> completion) {
    i0.y.c.k.e(completion, "completion");
    return (i0.w.d_2<i0.s>) (i0.w.d_2) new WalletTransactionsCoroutine(this.viewModel, completion);
  }

  @Override
  public final Object p(Object scope, Object continuation) {
    i0.w.d_2 completion = (i0.w.d_2) continuation;
    i0.y.c.k.e(completion, "completion");
    WalletTransactionsCoroutine coroutine = new WalletTransactionsCoroutine(this.viewModel, completion);
    i0.s unit = i0.s.a;
    coroutine.u(unit);
    return unit;
  }

  @Override
  public final Object u(Object result) {
    i0.w.i.a suspended = i0.w.i.a.COROUTINE_SUSPENDED;
    p1.a.p.i.a.a3(result);

    v1.b.a.o.c(AppConstants.CONTEXT);
    // The value of getRateSource is used here as the set of transactions to show, and each element
    // is cast to Transaction below.
    Set set = (Set) this.viewModel.getRateSource().getValue();
    MonetaryFormat format = this.viewModel.getWalletManager().getValue();

    Map<String, AddressBookEntry> stringStringMap = AddressBookEntry.toMap((List) ((LiveData) this.viewModel.addressBookDaoLazy.getValue()).getValue());

    // If any of the three inputs has no value yet, this run posts nothing, and whatever
    // transactionsLive held before stays in place.
    if (set != null && format != null && stringStringMap != null) {
      // Sized to the full set, since at most every transaction passes the filter.
      List list = new ArrayList<>(set.size());
      Wallet wallet = this.viewModel.application.getWallet();
      TransactionFilter transactionFilter = this.viewModel.directionFilter.h();
      Iterator iterator = set.iterator();
      while (iterator.hasNext()) {
        Transaction tx = (Transaction) iterator.next();
        // A negative value for this wallet marks a transaction as outgoing, while zero or positive
        // counts as incoming. For example, a value of -1000 satoshis matches only SENT, and a
        // value of 0 matches RECEIVED.
        boolean isAmountNegative = tx.getValue(wallet).signum() < 0;
        boolean isKeyRotation = tx.getPurpose() == Transaction.Purpose.KEY_ROTATION;
        // A null or ALL filter keeps every transaction, key rotations included; RECEIVED and SENT both
        // drop key rotations.
        if (transactionFilter == TransactionFilter.RECEIVED && !isAmountNegative && !isKeyRotation || transactionFilter == null || transactionFilter == TransactionFilter.ALL || transactionFilter == TransactionFilter.SENT && isAmountNegative && !isKeyRotation) {
          list.add(tx);
        }
      }
      // Sorting happens before the rows are built, so row order follows transactionComparator.
      Collections.sort(list, this.viewModel.transactionComparator);

      WalletTransactionsViewModel viewModel1 = this.viewModel;
      m1.r.g0 g0Var = viewModel1.transactionsLive;
      BlockchainApplication application = viewModel1.application;
      WalletWarning walletWarning = viewModel1.warningEvents.h();
      // The application's maximum connected peer count is computed once and passed to every
      // TransactionItem.
      int l = this.viewModel.application.maxConnectedPeers();
      i0.y.c.k.e(application, "context");
      i0.y.c.k.e(list, "transactions");
      i0.y.c.k.e(stringStringMap, "addressBook");
      i0.y.c.k.e(format, "format");

      // noCode drops the currency code, and this one format instance is shared by every row.
      MonetaryFormat monetaryFormat = format.noCode();
      // The capacity leaves room for one warning row on top of the transactions.
      ArrayList arrayList2 = new ArrayList<>(list.size() + 1);
      // A null warning adds no row; otherwise the warning comes before every transaction row.
      if (walletWarning != null) {
        arrayList2.add(new WarningItem(walletWarning));
      }
      for (Transaction tx : (List<Transaction>) list) {
        i0.y.c.k.d(monetaryFormat, "noCodeFormat");
        arrayList2.add(new TransactionItem(application, tx, wallet, stringStringMap, monetaryFormat, l));
      }
      // The rows are posted in a single call, only after all of them are built.
      g0Var.n(arrayList2);
    }

    return i0.s.a;
  }

  public WalletTransactionsCoroutine(WalletTransactionsViewModel viewModel, i0.w.d_2 completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }
}
