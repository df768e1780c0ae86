package app.dashboard.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.blockchain.android.model.coinbase.DataItem;

import app.market.candles.ChartDisplayMode;

import java.util.EnumSet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Items match by id; contents compare the latest value, unit price scale and the whole item, so a
 * change in any field rebinds.
 */
public final class DataItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        DataItem oldItem1 = (DataItem) oldItem;
        DataItem newItem2 = (DataItem) newItem;
        return Intrinsics.areEqual(oldItem1.getLatest(), newItem2.getLatest()) &&
                Intrinsics.areEqual(oldItem1.getUnitPriceScale(), newItem2.getUnitPriceScale()) &&
                Intrinsics.areEqual(oldItem1, newItem2);
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        DataItem oldItem1 = (DataItem) oldItem;
        DataItem newItem2 = (DataItem) newItem;
        return Intrinsics.areEqual(oldItem1.getId(), newItem2.getId());
    }

    @Override
    public Object getChangePayload(Object oldItem, Object newItem) {
        DataItem oldItem1 = (DataItem) oldItem;
        DataItem newItem2 = (DataItem) newItem;
        // An empty set is returned when only the unit price scale changed; PRICE is added only
        // when the latest value differs.
        EnumSet<ChartDisplayMode> displayModes = EnumSet.noneOf(ChartDisplayMode.class);
        if (!Intrinsics.areEqual(oldItem1.getLatest(), newItem2.getLatest())) {
            displayModes.add(ChartDisplayMode.PRICE);
        }
        return displayModes;
    }
}
