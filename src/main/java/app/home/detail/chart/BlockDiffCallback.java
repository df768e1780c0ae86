/*
 * Tells RecyclerView list diffing how to compare two RecordsItem values. Two rows count as the
 * same item only when the whole objects are equal. Their contents count as unchanged when their
 * hashes match, and two null hashes also count as a match.
 */
package app.home.detail.chart;

import androidx.recyclerview.widget.DiffUtil;

import com.blockchain.android.model.xlm.RecordsItem;

import kotlin.jvm.internal.Intrinsics;

public final class BlockDiffCallback extends DiffUtil.ItemCallback<RecordsItem> {
    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(RecordsItem oldItem, RecordsItem newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areContentsTheSame(RecordsItem oldItem, RecordsItem newItem) {
        return Intrinsics.areEqual(oldItem.getHash(), newItem.getHash());
    }
}
