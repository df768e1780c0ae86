package app.trade.tasks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.R;

import app.util.ViewExtensionsKt;

/**
 * The home screen's trade-history heading: one row naming the fiat currency the traded pairs are
 * quoted in. Set fiatCurrency, then rebind, to rename it.
 */
public final class TradeHistoryAdapter extends RecyclerView.Adapter<TradeHistoryAdapter.TradeHistoryViewHolder> {
    public String fiatCurrency;

    public TradeHistoryAdapter(String selectedFiatCurrency) {
        this.fiatCurrency = selectedFiatCurrency;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public TradeHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeHistoryViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_home_trade_history, false, 2));
    }

    @Override
    public void onBindViewHolder(TradeHistoryViewHolder holder, int position) {
        TextView title = (TextView) holder.itemView;
        title.setText(title.getResources().getString(R.string.home_trade_history_in, fiatCurrency));
    }

    public static final class TradeHistoryViewHolder extends RecyclerView.ViewHolder {
        public TradeHistoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
