/*
 * Base list adapter that adds a status row after the superclass's items while a non-success
 * network state is set. It also formats percentages with two fixed decimals in the device locale.
 * Subclasses give content view types and binding, and the status row binds through
 * NetworkStateViewHolder with a flag that is false for CoinAdapter. setNetworkState sends insert,
 * remove or change notices based on the state before and after.
 */
package app.ui.ads;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.R;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dashboard.adapters.CoinAdapter;
import app.paging.NetworkState;
import androidx.recyclerview.widget.DiffUtil;
import m1.z.d.v;

public abstract class PercentPagedListAdapter<T, V extends RecyclerView.ViewHolder> extends v<T, V> {

    public final NumberFormat percentFormat;
    /**
     * Public, but writing it directly skips the notifications that setNetworkState sends.
     */
    public NetworkState networkState;

    private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    public PercentPagedListAdapter(DiffUtil.ItemCallback diff) {
        super(buildConfig(diff));
        NumberFormat percentInstance = NumberFormat.getPercentInstance(Locale.getDefault());
        // Exactly two decimals: in a US locale 0.0534 shows as "5.34%" and 0.1 as "10.00%".
        percentInstance.setMinimumFractionDigits(2);
        percentInstance.setMaximumFractionDigits(2);
        i0.y.c.k.d(percentInstance, "NumberFormat.getPercentI…mFractionDigits = 2\n    }");
        this.percentFormat = percentInstance;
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
        // The status row can only be the last position, and only while hasNetworkState() is true.
        if (!hasNetworkState() || i != getItemCount() - 1) {
            return getContentViewType(i);
        }
        return R.layout.item_network_state;
    }

    public boolean isNetworkStateSupported() {
        // Passed as bind's last argument, so CoinAdapter rows get false and every other subclass
        // gets true.
        return !(this instanceof CoinAdapter);
    }

    @Override
    public void onBindViewHolder(V holder, int i) {
        i0.y.c.k.e(holder, "holder");
        if (getItemViewType(i) != R.layout.item_network_state) {
            bindContentViewHolder(holder, i);
            return;
        }
        if (holder instanceof NetworkStateViewHolder) {
            ((NetworkStateViewHolder) holder).bind(this.networkState, i, true, isNetworkStateSupported());
        }
    }

    public final void setNetworkState(NetworkState newState) {
        NetworkState previousState = this.networkState;
        boolean hadNetworkState = hasNetworkState();
        this.networkState = newState;
        boolean hasNetworkStateNow = hasNetworkState();
        if (hadNetworkState != hasNetworkStateNow) {
            if (hadNetworkState) {
                // The removal index is the superclass count, which is where the row sat: 15 items
                // means index 15.
                notifyItemRemoved(super.getItemCount());
            } else {
                notifyItemInserted(super.getItemCount());
            }
        } else if (hasNetworkStateNow && (!i0.y.c.k.a(previousState, newState))) {
            // Switching between two different non-success states keeps the row, so it is only
            // redrawn; equal states send nothing.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Static so it can be called within super(...) before fields are initialised.
     */
    private static <T> m1.z.d.c buildConfig(DiffUtil.ItemCallback<T> diff) {
        i0.y.c.k.e(diff, "diff");
        m1.z.d.c.a builder = new m1.z.d.c.a<>(diff);
        // All adapters share one single-thread executor for this config.
        builder.c = DIFF_EXECUTOR;
        return builder.a();
    }
}
