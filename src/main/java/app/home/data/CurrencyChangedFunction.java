/*
 * One-argument function run with a newly chosen WalletState. It stores the choice through the
 * shared preferences repository, then copies the fragment's selected fiat code into each adapter
 * and the trade view model that keep their own copy, and finally reloads the chart and the data.
 * Every later step reads the code back through getSelectedFiatCurrency after the store, not from
 * the argument. Each adapter is null-checked and skipped when not yet created.
 */
package app.home.data;

import com.blockchain.android.ui.trade.TradeViewModel;

import app.dashboard.adapters.CoinAdapter;
import app.dashboard.adapters.PriceCardAdapter;
import app.dashboard.adapters.StatsAdapter;
import app.dashboard.adapters.PriceChartAdapter;
import app.data.livedata.WalletState;
import app.trade.tasks.TradeHistoryAdapter;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class CurrencyChangedFunction extends i0.y.c.m implements Function1 {
    public CurrencyChangedFunction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object it) {
        i0.y.c.k.e((WalletState) it, "it");
        this.fragment.getSharedPreferencesRepository().setSelectedCurrency((WalletState) it);
        PriceChartAdapter tickerAdapter = this.fragment.tickerAdapter;
        if (tickerAdapter != null) {
            String fiatCurrency = this.fragment.getSelectedFiatCurrency();
            i0.y.c.k.e(fiatCurrency, "<set-?>");
            tickerAdapter.fiatCurrency = fiatCurrency;
        }

        // Only the header and price adapters are limited to USD, EUR and GBP. For any other code
        // they keep their previous fiat value while the ticker, stats and balance adapters change.
        if (i0.y.c.k.a(this.fragment.getSelectedFiatCurrency(), "USD") || i0.y.c.k.a(this.fragment.getSelectedFiatCurrency(), "EUR") || i0.y.c.k.a(this.fragment.getSelectedFiatCurrency(), "GBP")) {
            PriceCardAdapter headerAdapter = this.fragment.headerAdapter;
            if (headerAdapter != null) {
                String fiatCurrency = this.fragment.getSelectedFiatCurrency();
                i0.y.c.k.e(fiatCurrency, "<set-?>");
                headerAdapter.fiatCurrency = fiatCurrency;
            }

            TradeHistoryAdapter priceAdapter = this.fragment.priceAdapter;
            if (priceAdapter != null) {
                String fiatCurrency = this.fragment.getSelectedFiatCurrency();
                i0.y.c.k.e(fiatCurrency, "<set-?>");
                priceAdapter.fiatCurrency = fiatCurrency;
            }
        }

        StatsAdapter statsAdapter = this.fragment.statsAdapter;
        if (statsAdapter != null) {
            String fiatCurrency = this.fragment.getSelectedFiatCurrency();
            i0.y.c.k.e(fiatCurrency, "<set-?>");
            statsAdapter.fiatCurrency = fiatCurrency;
        }

        // The balance adapter is updated through setSelectedFiatCurrency rather than by a direct
        // field write like the other adapters.
        CoinAdapter coinAdapter = this.fragment.balanceAdapter;
        if (coinAdapter != null) {
            String fiatCurrency = this.fragment.getSelectedFiatCurrency();
            i0.y.c.k.e(fiatCurrency, "<set-?>");
            coinAdapter.setSelectedFiatCurrency(fiatCurrency);
        }

        TradeViewModel tradeViewModel = this.fragment.getTradeViewModel();
        String fiatCurrency = this.fragment.getSelectedFiatCurrency();
        Objects.requireNonNull(tradeViewModel);
        i0.y.c.k.e(fiatCurrency, "<set-?>");
        tradeViewModel.fiatCurrency = fiatCurrency;
        // The chart and data reloads run last, after every adapter and the trade view model hold
        // the new code. loadData is called with true.
        this.fragment.loadChart();
        this.fragment.loadData(true);
        return i0.s.a;
    }

    public final HomeFragment fragment;
}
