/*
 * A one-row adapter that inflates the trade history layout. It binds no data, and its holder only
 * exposes itemView as the LayoutContainer root.
 */
package app.dashboard.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.R;

import app.util.ViewExtensionsKt;

import kotlinx.android.extensions.LayoutContainer;

public final class TradeHistoryAdapter extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Static layout; nothing to bind
    }

    @Override
    public int getItemCount() {
        // The adapter always has exactly one row.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TradeHistoryAdapter.TradeHistoryViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_home_trade_history, false, 2));
    }

    /**
     * The holder keeps no state. Any content in the trade history layout comes from the layout
     * itself, since nothing here writes to it.
     */
    public static final class TradeHistoryViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
        @Override
        public View getContainerView() {
            View view = this.itemView;
            return view;
        }

        public TradeHistoryViewHolder(View itemView) {
            super(itemView);
        }
    }
}
