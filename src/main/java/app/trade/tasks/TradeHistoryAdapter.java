package app.trade.tasks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.android.model.trade.TickerResponse;
import com.blockchain.explorer.R;

import app.util.ViewExtensionsKt;

import java.util.Collections;
import java.util.List;

/**
 * The home screen's trade history: a heading naming the fiat currency the traded pairs are quoted
 * in, then one row per saved ticker (submitList), newest first. Set fiatCurrency, then rebind, to
 * rename it.
 */
public final class TradeHistoryAdapter extends RecyclerView.Adapter<TradeHistoryAdapter.TradeHistoryViewHolder> {
    public String fiatCurrency;

    public List<TickerResponse> tickers = Collections.emptyList();

    public TradeHistoryAdapter(String selectedFiatCurrency) {
        this.fiatCurrency = selectedFiatCurrency;
    }

    public void submitList(List<TickerResponse> tickers) {
        int shown = this.tickers.size();
        this.tickers = tickers != null ? tickers : Collections.<TickerResponse>emptyList();
        // Only the ticker rows are told of the change: a whole-list change would rebind every row
        // of home's ConcatAdapter, the chart's span tabs included.
        int kept = Math.min(shown, this.tickers.size());
        notifyItemRangeChanged(1, kept);
        if (this.tickers.size() > shown) {
            notifyItemRangeInserted(1 + shown, this.tickers.size() - shown);
        } else if (this.tickers.size() < shown) {
            notifyItemRangeRemoved(1 + kept, shown - kept);
        }
    }

    @Override
    public int getItemCount() {
        return 1 + tickers.size();
    }

    @Override
    public TradeHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeHistoryViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_home_trade_history, false, 2));
    }

    @Override
    public void onBindViewHolder(TradeHistoryViewHolder holder, int position) {
        TextView title = (TextView) holder.itemView;
        if (position == 0) {
            title.setText(title.getResources().getString(R.string.home_trade_history_in, fiatCurrency));
            return;
        }
        // A row not loaded yet (a paging placeholder) stays blank.
        TickerResponse ticker = tickers.get(position - 1);
        title.setText(ticker == null || ticker.getPrice() == null ? null
                : title.getResources().getString(R.string.home_trade_history_row, ticker.getProduct_id(),
                        ViewExtensionsKt.formatFiat(Double.parseDouble(ticker.getPrice()), fiatCurrency)));
    }

    public static final class TradeHistoryViewHolder extends RecyclerView.ViewHolder {
        public TradeHistoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
