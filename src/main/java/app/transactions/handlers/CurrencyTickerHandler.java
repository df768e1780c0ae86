/*
 * Callback that receives a ViewState it does not otherwise use and, based on the ticker captured
 * at construction, starts loading one of the view model's transaction lists. It acts only while
 * the matching list has no value yet, so calls after data arrives change nothing. The fragment
 * passed to the constructor is not kept.
 */
package app.transactions.handlers;

import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.ui.tx.TransactionsFragment;
import com.blockchain.android.ui.tx.TransactionsViewModel;

import app.explorer.state.ViewState;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import kotlin.jvm.functions.Function1;

public final class CurrencyTickerHandler extends m implements Function1 {
    public final TransactionsViewModel viewModel;
    public final String networkTicker;

    public CurrencyTickerHandler(TransactionsViewModel transactionsViewModel, TransactionsFragment transactionsFragment, String str) {
        super(1);
        this.viewModel = transactionsViewModel;
        this.networkTicker = str;
    }

    @Override
    public Object f(Object obj) {
        ViewState it = (ViewState) obj;
        k.e(it, "it");
        // An unknown ticker yields null here, and the method returns without touching the view
        // model.
        CryptoCurrency currency = CryptoCurrency.Companion.fromNetworkTicker(networkTicker);
        if (currency != null) {
            int ordinal = currency.ordinal();
            // Ordinals 0 and 2 both fall through to the currencyTicker branch below, ordinal 1
            // takes the ether branch, and any higher ordinal returns at once.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        return s.a;
                    }
                } else {
                    TransactionsViewModel viewModelEth = viewModel;

                    // The retry trigger fires only while the ether paged list has no value.
                    if (viewModelEth.ethPagedList.getValue() == null) {
                        viewModelEth.ethRetryTrigger.n(kotlin.Unit.INSTANCE);
                    }
                    return s.a;
                }
            }

            TransactionsViewModel viewModelBtc = viewModel;
            String str = networkTicker;

            // The ticker goes to currencyTicker only when currencyPagedList has no value and the
            // ticker is not null.
            if (viewModelBtc.currencyPagedList.getValue() == null) {
                if (str != null) {
                    viewModelBtc.currencyTicker.n(str);
                }
            }
        }
        return s.a;
    }
}
