/*
 * Base list adapter that adds one status row after the superclass's items whenever a network state
 * other than success is set. getItemCount, getItemViewType and onBindViewHolder all use
 * hasNetworkState to decide whether the last position is that row. Subclasses supply content view
 * types and binding. setNetworkState compares the status before and after the change and sends the
 * matching insert, remove or change notification.
 */
package app.ui.ads;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.R;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.paging.NetworkState;
import m1.w.d0;
import m1.z.d.p;

public abstract class NumberPagedListAdapter<T, V extends RecyclerView.ViewHolder> extends d0<T, V> {
    private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    private NetworkState networkState;

    public final NumberFormat numberFormat;

    public NumberPagedListAdapter(DiffUtil.ItemCallback diff) {
        super(buildConfig(diff));
        // US grouping with up to two decimals: 1234.5 formats as "1,234.5", 3 as "3" and 0.126 as
        // "0.13".
        NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.US);
        numberInstance.setMinimumFractionDigits(0);
        numberInstance.setMaximumFractionDigits(2);
        i0.y.c.k.d(numberInstance, "NumberFormat.getNumberIn…mFractionDigits = 2\n    }");
        this.numberFormat = numberInstance;
    }

    // An extra row shows the network state unless loading has succeeded
    public final boolean hasNetworkState() {
        return this.networkState != null && (!i0.y.c.k.a(this.networkState, NetworkState.successState));
    }

    public abstract void bindContentViewHolder(RecyclerView.ViewHolder holder, int i);

    public abstract int getContentViewType(int i);

    @Override
    public int getItemCount() {
        return super.getItemCount() + (hasNetworkState() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int i) {
        // With 20 items and a non-success state the count is 21, so only position 20 gets the
        // status row's type.
        if (!hasNetworkState() || i != getItemCount() - 1) {
            return getContentViewType(i);
        }
        // The layout id doubles as the view type, and onBindViewHolder checks for it.
        return R.layout.item_network_state;
    }

    @Override
    public void onBindViewHolder(V holder, int i) {
        i0.y.c.k.e(holder, "holder");
        if (getItemViewType(i) != R.layout.item_network_state) {
            bindContentViewHolder(holder, i);
            return;
        }
        boolean isNetworkStateHolder = holder instanceof NetworkStateViewHolder;
        NetworkState state = this.networkState;
        if (isNetworkStateHolder) {
            ((NetworkStateViewHolder) holder).bind(state, i, true, true);
        }
    }

    public final NetworkState getNetworkState() {
        return this.networkState;
    }

    public final void setNetworkState(NetworkState newState) {
        NetworkState previousState = this.networkState;
        boolean hadNetworkState = hasNetworkState();
        this.networkState = newState;
        boolean hasNetworkStateNow = hasNetworkState();
        if (hadNetworkState != hasNetworkStateNow) {
            // After the row goes away, the superclass count equals its old index: with 20 items
            // the row sat at 20, so notifyItemRemoved(20).
            if (hadNetworkState) {
                notifyItemRemoved(super.getItemCount());
            } else {
                // Going from null or success to a non-success state with 20 items makes the row
                // appear at index 20.
                notifyItemInserted(super.getItemCount());
            }
        } else if (hasNetworkStateNow && (!i0.y.c.k.a(previousState, newState))) {
            // Both states show a row but differ, so only the last position is redrawn; equal
            // states send nothing.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Static because it runs inside the super(...) call, before any instance field exists.
     */
    private static m1.z.d.c buildConfig(DiffUtil.ItemCallback diff) {
        i0.y.c.k.e(diff, "diff");
        m1.z.d.c.a builder = new m1.z.d.c.a<>(diff);
        // Diffing runs on a single-thread executor shared by all instances of this adapter.
        builder.c = DIFF_EXECUTOR;
        m1.z.d.c config = builder.a();
        i0.y.c.k.d(config, "AsyncDifferConfig.Builde\u2026r())\n            .build()");
        return config;
    }
}
