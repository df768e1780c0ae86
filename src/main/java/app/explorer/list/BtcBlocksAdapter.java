/*
 * Shows a paged list of Bitcoin block responses as compact rows, each with the block height, a
 * short relative time and a tap that hands the block hash to the caller. The base paged adapter
 * drives the flow: it asks getContentViewType for each content row, calls onCreateViewHolder to
 * build either a network-state row or a BtcBlockHolder, then calls bindContentViewHolder to fill
 * it. diffCallback, given to the base in the constructor, decides which rows changed when a new
 * list arrives. Each holder keeps its own cache of child views, so rebinding a recycled row
 * searches for each view only once.
 */
package app.explorer.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.android.model.blockchain.btc.BtcBlocksResponse;
import com.blockchain.android.ui.widget.ShortTimeView;
import com.blockchain.explorer.R;

import app.di.ViewIds;
import app.ui.ads.NetworkStateViewHolder;
import app.ui.ads.PercentPagedListAdapter;
import app.ui.ViewContainer.FullWidthItem;
import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class BtcBlocksAdapter extends PercentPagedListAdapter<BtcBlocksResponse, RecyclerView.ViewHolder> {

    /**
     * Given to each network-state row so that its retry action calls back to the owner of this
     * adapter.
     */
    public final Function0<Unit> onRetry;
    /**
     * Receives the tapped block's hash, or null when the row had no item.
     */
    public final Function1<String, Unit> onBlockClick;

    /**
     * Tells the base adapter that this list does not support network state, but onCreateViewHolder
     * still builds a retry row if the item_network_state type is requested.
     */
    @Override
    public boolean isNetworkStateSupported() {
        return false;
    }

    public BtcBlocksAdapter(Function1<? super String, Unit> clickBlock,
                            Function0<Unit> retryCallback) {

        super(diffCallback);

        // The cast only narrows the wildcard, because a function that accepts a supertype of
        // String also accepts a String.
        this.onBlockClick = (Function1<String, Unit>) clickBlock;
        this.onRetry = retryCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are layout ids, so the network-state layout selects the retry row and every
        // other type gets a block row.
        if (viewType == R.layout.item_network_state) {
            return NetworkStateViewHolder.create(parent, onRetry);
        } else {
            View view = ViewExtensionsKt.inflateView(parent, R.layout.item_block_mini, false, 2);
            return new BtcBlockHolder(view);
        }
    }

    @Override
    public int getContentViewType(int position) {
        // Every content row uses one layout, and its id doubles as the view type that
        // onCreateViewHolder and bindContentViewHolder match on.
        return R.layout.item_block_mini;
    }

    @Override
    public void bindContentViewHolder(RecyclerView.ViewHolder holder,
                                      final int position) {

        // Both checks keep a network-state holder from being cast and filled as a block row.
        if (getItemViewType(position) == R.layout.item_block_mini && holder instanceof BtcBlockHolder) {

            // The item may be null, and each read below falls back: the height shows as the text
            // null and a tap passes null.
            final BtcBlocksResponse block = getCurrentList().get(position);

            BtcBlockHolder blockHolder = (BtcBlockHolder) holder;
            TextView tvBlock = (TextView) blockHolder.getViewById(ViewIds.tvBlock);
            tvBlock.setText(String.valueOf(block != null ? block.getHeight() : null));

            ShortTimeView tvBlockTime = (ShortTimeView) blockHolder.getViewById(ViewIds.tvTime);
            // For example, a time of 1500 seconds becomes 1500000 ms, and a missing time becomes
            // 1000 ms, one second past the epoch.
            Number time = block != null ? block.getTime() : null;
            // The block time is in seconds; the view takes milliseconds
            tvBlockTime.setTime(time != null ? time.longValue() * 1000 : 1000L);

            // Setting the listener on every bind replaces the one left by the holder's previous
            // item, so a recycled row reports the block it now shows.
            blockHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onBlockClick.invoke(block != null ? block.getHash() : null);
                }
            });
        }
    }

    /**
     * The hash decides identity, so a block whose other fields change keeps its row and is only
     * rebound, and full equality decides whether that rebind is needed.
     */
    public static final DiffUtil.ItemCallback<BtcBlocksResponse> diffCallback = new DiffUtil.ItemCallback() {

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // Kotlin's check throws NullPointerException if either item is null.
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(((BtcBlocksResponse) oldItem).getHash(), ((BtcBlocksResponse) newItem).getHash());
        }
    };

    public static final class BtcBlockHolder extends RecyclerView.ViewHolder implements LayoutContainer, FullWidthItem {

        /**
         * Maps view ids to the child views found for them; it is created on first lookup and lives
         * as long as the holder and its single itemView.
         */
        public HashMap viewCache;

        @Override
        public View getContainerView() {
            return this.itemView;
        }

        @Override
        public boolean isFullWidth() {
            return true;
        }

        // Finds a view in the item once and keeps it by id
        public View getViewById(int id) {

            if (viewCache == null) {
                viewCache = new HashMap();
            }

            View view = (View) this.viewCache.get(id);
            // A missing entry and a cached null both reach this branch, so an id absent from the
            // layout is searched again on each call.
            if (view == null) {
                View containerView = getContainerView();
                if (containerView == null) {
                    // With no container there is nothing to search, so nothing is cached.
                    return null;
                }

                view = containerView.findViewById(id);
                this.viewCache.put(id, view);
            }

            return view;
        }

        public BtcBlockHolder(View itemView) {
            super(itemView);
        }
    }
}
