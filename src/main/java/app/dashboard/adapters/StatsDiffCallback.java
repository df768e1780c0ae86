/*
 * A DiffUtil callback for CoinbaseStatsData. Two rows are the same item when their baseId values
 * are equal, and have the same contents only when the whole objects are equal, so a change to any
 * field rebinds the row.
 */
package app.dashboard.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.blockchain.android.model.coinbase.CoinbaseStatsData;

import kotlin.jvm.internal.Intrinsics;

public final class StatsDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        CoinbaseStatsData oldItem1 = (CoinbaseStatsData) oldItem;
        CoinbaseStatsData newItem2 = (CoinbaseStatsData) newItem;
        return Intrinsics.areEqual(oldItem1, newItem2);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        CoinbaseStatsData oldItem1 = (CoinbaseStatsData) oldItem;
        CoinbaseStatsData newItem2 = (CoinbaseStatsData) newItem;
        // Intrinsics.areEqual treats two nulls as equal, so items that both lack a baseId count as
        // the same item.
        return Intrinsics.areEqual(oldItem1.getBaseId(), newItem2.getBaseId());
    }
}
