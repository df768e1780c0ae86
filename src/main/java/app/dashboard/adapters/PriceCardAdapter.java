/*
 * A one-row adapter for the home price card. It passes its fiat currency, view model, lifecycle
 * owner and click callback to the holder once, when the holder is created. The holder then
 * registers a TickerObserver on the view model's ticker, and that observer fills the card's price
 * fields. Binding only sets the candle button's visibility from showCandles. The candle button
 * runs the click callback, and the market image opens the markets screen.
 */
package app.dashboard.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.android.ui.trade.TradeViewModel;
import com.blockchain.explorer.R;

import app.di.ViewIds;
import app.util.ViewExtensionsKt;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.android.extensions.LayoutContainer;

public final class PriceCardAdapter extends RecyclerView.Adapter {
    /**
     * Read only when a holder is created. Changing it afterwards does not reach an existing
     * holder, whose own copy TickerObserver updates.
     */
    public String fiatCurrency;
    public final LifecycleOwner lifecycleOwner;
    public final TradeViewModel viewModel;
    public final Function0<Unit> onClick;
    /**
     * Read on every bind, so a change appears the next time the card is rebound.
     */
    public boolean showCandles;

    public PriceCardAdapter(
            String selectedFiatCurrency,
            LifecycleOwner lifecycleOwner,
            TradeViewModel viewModel,
            Function0<Unit> click,
            boolean showCandles) {
        this.fiatCurrency = selectedFiatCurrency;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.onClick = click;
        this.showCandles = showCandles;
    }

    @Override
    public int getItemCount() {
        // The adapter always has exactly one price card.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PriceCardViewHolder v = (PriceCardViewHolder) holder;
        View imgCandles = (AppCompatImageButton) v.findView(ViewIds.imgCandle);
        // INVISIBLE keeps the button's space, so the card's layout does not shift when candles are
        // hidden.
        imgCandles.setVisibility(showCandles ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriceCardViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_home_price, false, 2),
                lifecycleOwner,
                viewModel,
                fiatCurrency,
                onClick);
    }

    public static final class PriceCardViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
        /**
         * Uses US percent style with exactly two fraction digits, so a change of 0.0123 is shown
         * as "1.23%".
         */
        public final NumberFormat percentFormat;
        public final LifecycleOwner lifecycleOwner;
        public final TradeViewModel viewModel;
        /**
         * Mutable because TickerObserver replaces it with the view model's currency whenever that
         * currency is not blank.
         */
        public String fiatCurrency;
        public final Function0<Unit> onClick;
        public HashMap views;

        // Caches looked-up child views by id
        public View findView(int id) {
            // The id-to-view map is created on first use, so findView also works when called from
            // the constructor.
            if (views == null) {
                views = new HashMap();
            }
            View view = (View) views.get(id);
            // A cache miss searches the item view. The result is stored even when it is null, but
            // a stored null still misses on the next call, so the search runs again.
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
            View view = this.itemView;
            return view;
        }

        public PriceCardViewHolder(
                View itemView,
                LifecycleOwner lifecycleOwner,
                TradeViewModel viewModel,
                String selectedFiatCurrency,
                Function0<Unit> click) {
            super(itemView);
            this.lifecycleOwner = lifecycleOwner;
            this.viewModel = viewModel;
            this.fiatCurrency = selectedFiatCurrency;
            this.onClick = click;
            NumberFormat numberInstance = NumberFormat.getPercentInstance(Locale.US);
            numberInstance.setMinimumFractionDigits(2);
            numberInstance.setMaximumFractionDigits(2);
            this.percentFormat = numberInstance;
            ((AppCompatImageButton) findView(ViewIds.imgCandle)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    onClick.invoke();
                }
            });
            ((AppCompatImageView) findView(ViewIds.imgMarket))
                    .setOnClickListener(NavigateToMarketsClickListener.INSTANCE);
            // Each created holder registers its own observer with lifecycleOwner. Ticker updates
            // reach the card through that observer, not through onBindViewHolder.
            viewModel.ticker.observe(lifecycleOwner, new TickerObserver<>(this));
        }
    }
}
