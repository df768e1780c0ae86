/*
 * A list adapter that shows market statistics for CoinbaseStatsData items, with diffs computed by
 * StatsDiffCallback on a background thread. Each bind parses the numeric string fields. Market
 * cap, 24h volume and all-time high are formatted as fiat in the adapter's currency. Circulating
 * supply uses the supplied NumberFormat followed by the base symbol. Trading activity becomes buy
 * and sell percentages in the supplied locale. Child views come from the holder's id-keyed cache.
 */
package app.dashboard.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.android.model.coinbase.CoinbaseStatsData;
import com.blockchain.android.model.coinbase.Signals;
import com.blockchain.android.model.coinbase.TradingActivity;
import com.blockchain.explorer.R;

import app.di.ViewIds;
import app.util.ViewExtensionsKt;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.android.extensions.LayoutContainer;

import m1.e0.t;

public final class StatsAdapter extends ListAdapter {
    public static final StatsAdapter.Companion Companion = new StatsAdapter.Companion(null);
    /**
     * Built once, in the static block, and shared by every instance. Its single-thread executor
     * runs diff computations one after another, in the order they were submitted.
     */
    public static final AsyncDifferConfig<CoinbaseStatsData> diffConfig;
    /**
     * Read at bind time, so a new currency shows only on rows bound after the change.
     */
    public String fiatCurrency;
    public final NumberFormat numberFormat;
    public final Locale locale;

    static {
        AsyncDifferConfig.Builder<CoinbaseStatsData> builder =
                new AsyncDifferConfig.Builder<>(new StatsDiffCallback());
        builder.setBackgroundThreadExecutor(Executors.newSingleThreadExecutor());
        diffConfig = builder.build();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StatsViewHolder holder = (StatsViewHolder) viewHolder;
        CoinbaseStatsData model = (CoinbaseStatsData) getItem(position);

        // Each field is checked for null on its own. A null leaves the view's earlier text in
        // place, and on a recycled holder that text can belong to another item.
        String marketCap = model.getMarketCap();
        if (marketCap != null) {
            // Double.parseDouble throws NumberFormatException for non-numeric text, and nothing
            // here catches it.
            double value = Double.parseDouble(marketCap);
            TextView txtMarketCap = (TextView) holder.findView(ViewIds.txtMarketCap);
            txtMarketCap.setText(ViewExtensionsKt.formatFiat(value, this.fiatCurrency));
        }

        String volume = model.getVolume24h();
        if (volume != null) {
            double value = Double.parseDouble(volume);
            TextView txtVolume = (TextView) holder.findView(ViewIds.txtVolume);
            txtVolume.setText(ViewExtensionsKt.formatFiat(value, this.fiatCurrency));
        }

        String allTimeHigh = model.getAllTimeHigh();
        if (allTimeHigh != null) {
            double value = Double.parseDouble(allTimeHigh);
            TextView txtAllTime = (TextView) holder.findView(ViewIds.txtAllTime);
            txtAllTime.setText(ViewExtensionsKt.formatFiat(value, this.fiatCurrency));
        }

        String circulatingSupply = model.getCirculatingSupply();
        if (circulatingSupply != null) {
            double value = Double.parseDouble(circulatingSupply);
            TextView txtSupply = (TextView) holder.findView(ViewIds.txtSupply);
            // With a grouping format, a supply of 19000000 and a base of "ABC" give "19,000,000
            // ABC".
            StringBuilder supplyText = new StringBuilder();
            supplyText.append(this.numberFormat.format(value));
            supplyText.append(' ');
            supplyText.append(model.getBase());
            txtSupply.setText(supplyText.toString());
        }

        Signals signals = model.getSignals();
        if (signals != null) {
            TradingActivity box = signals.getTradingActivity();
            if (box != null) {
                Number activity = box.getValue();
                if (activity != null) {
                    double buyRatio = activity.doubleValue();
                    // A new percent format is built on each bind, in the adapter's locale, with
                    // exactly two fraction digits.
                    NumberFormat numberInstance = NumberFormat.getPercentInstance(locale);
                    numberInstance.setMinimumFractionDigits(2);
                    numberInstance.setMaximumFractionDigits(2);
                    // The sell share is the complement of the buy share: 0.62 shows buy "62.00%"
                    // and sell "38.00%". The buy text gets the error color only when the ratio is
                    // below 0.5, so exactly 0.5 uses the positive color.
                    double sellRatio = 1.0D - buyRatio;
                    ((AppCompatTextView) holder.findView(ViewIds.tvBuy))
                            .setTextColor(t.T(t.w(holder),
                                    buyRatio < 0.5D ? R.color.color_error : R.color.dashboard_chart_positive));
                    TextView tvBuy = (AppCompatTextView) holder.findView(ViewIds.tvBuy);
                    tvBuy.setText(t.w(holder).getString(R.string.trading_buy, numberInstance.format(buyRatio)));
                    TextView tvSell = (AppCompatTextView) holder.findView(ViewIds.tvSell);
                    tvSell.setText(t.w(holder).getString(R.string.trading_sell, numberInstance.format(sellRatio)));
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatsAdapter.StatsViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_home_stats, false, 2));
    }

    /**
     * The caller supplies the number format and locale, so supply and percentage formatting follow
     * the caller's choice, not the device default.
     */
    public StatsAdapter(String selectedFiatCurrency, NumberFormat numberFormat, Locale locale) {
        super(diffConfig);
        this.fiatCurrency = selectedFiatCurrency;
        this.numberFormat = numberFormat;
        this.locale = locale;
    }

    public static final class StatsViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
        public HashMap views;

        // Caches looked-up child views by id
        public View findView(int id) {
            // The map is created on first use and maps view ids to views found under itemView.
            if (views == null) {
                views = new HashMap();
            }
            View view = (View) views.get(id);
            // A lookup result is stored even when it is null, but a stored null misses again on
            // the next call and triggers a fresh search.
            if (view == null) {
                View view1 = getContainerView();
                if (view1 == null) {
                    return null;
                }
                view = view1.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        @Override
        public View getContainerView() {
            View v = this.itemView;
            return v;
        }

        public StatsViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
