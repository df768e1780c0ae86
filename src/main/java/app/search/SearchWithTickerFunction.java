/*
 * One-argument callback that runs a search for a String through t.K0, choosing a network ticker
 * from the view model's search type and adding the entitlement flag from blockchainPro.
 */
package app.search;

import com.blockchain.android.model.billing.BlockchantPro;
import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.ui.search.SearchFragment;

import i0.s;
import i0.y.c.m;

import kotlin.jvm.functions.Function1;

import m1.e0.t;

@SuppressWarnings("RedundantSuppression")
public final class SearchWithTickerFunction extends m implements Function1 {
    public final SearchFragment fragment;

    @Override
    public Object f(final Object o) {
        String data = (String) o;
        // BTC's ticker only for SEARCH_ADDRESS_BTC; a null type or any other type, including the
        // ETH ones, yields BCH's ticker.
        final String ticker = (fragment.getSearchViewModel().searchType != null
                && fragment.getSearchViewModel().searchType == SearchType.SEARCH_ADDRESS_BTC
                ? CryptoCurrency.BTC : CryptoCurrency.BCH)
                .getNetworkTicker();
        BlockchantPro pro = fragment.getSearchViewModel().blockchainPro.getValue();
        // A null blockchainPro value is passed as a null Boolean, not as false.
        t.K0(fragment, ticker, data, pro != null ? Boolean.valueOf(pro.getEntitled()) : null);

        return s.a;
    }

    public SearchWithTickerFunction(final SearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
