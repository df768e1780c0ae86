/*
 * Updates the asset detail sheet's price header whenever a market ShowTransactions value arrives.
 * When the value carries a ticker, it writes the last price and the absolute change as USD
 * amounts. The change is followed by the percentage in brackets, and the change text is then
 * colored. A null value or a null ticker leaves every view as it was.
 */
package app.home.detail.chart;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.blockchain.android.model.binance.TickerResponseItem;
import com.blockchain.android.ui.binance.MarketViewModel;
import com.blockchain.android.ui.home.detail.AssetDetailSheetFragment;
import com.blockchain.explorer.R;

import app.di.ViewIds;
import app.util.ViewExtensionsKt;

public final class MarketTickerObserver<T> implements Observer<MarketViewModel.ShowTransactions> {
    public final AssetDetailSheetFragment fragment;

    public MarketTickerObserver(AssetDetailSheetFragment assetDetailSheetFragment) {
        this.fragment = assetDetailSheetFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(MarketViewModel.ShowTransactions it) {
        TickerResponseItem ticker = null;
        if (it != null) {
            ticker = it.ticker;
        }
        AssetDetailSheetFragment assetDetailSheetFragment = this.fragment;
        if (ticker != null) {
            TextView currentPrice = (AppCompatTextView) assetDetailSheetFragment._$_findCachedViewById(ViewIds.current_price);
            // Ticker fields arrive as strings and go through Double.parseDouble. A non-numeric
            // string throws NumberFormatException and a null one throws NullPointerException,
            // leaving any later view in this block unchanged.
            currentPrice.setText(ViewExtensionsKt.formatFiat(Double.parseDouble(ticker.getLastPrice()), "USD"));
            double priceChangePercent = Double.parseDouble(ticker.getPriceChangePercent());
            String priceChange = ViewExtensionsKt.formatFiat(Double.parseDouble(ticker.getPriceChange()), "USD");
            TextView priceChangeText = (AppCompatTextView) assetDetailSheetFragment._$_findCachedViewById(ViewIds.price_change);
            // For example, a percent of -1.2 appends " (-1.2%)" after the formatted change. The
            // percent uses Java's default double-to-string form and is not rounded, so a value
            // like 0.1234 is shown with all its digits.
            priceChangeText.setText(priceChange + " (" + priceChangePercent + "%)");
            AppCompatTextView priceChangeView = (AppCompatTextView) assetDetailSheetFragment._$_findCachedViewById(ViewIds.price_change);
            // colors the change by its sign
            m1.e0.t.l1(priceChangeView, priceChangePercent, R.color.dashboard_chart_positive, R.color.dashboard_chart_negative);
        }
    }
}
