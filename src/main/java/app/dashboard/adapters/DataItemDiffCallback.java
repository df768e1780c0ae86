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
        // PRICE, which rebinds only the price, is added when the latest value differs while the
        // percent change and the sparkline's prices stay; any other change gives an empty set,
        // which rebinds the whole row.
        EnumSet<ChartDisplayMode> displayModes = EnumSet.noneOf(ChartDisplayMode.class);
        if (!Intrinsics.areEqual(oldItem1.getLatest(), newItem2.getLatest())
                && Intrinsics.areEqual(oldItem1.getPercentChange(), newItem2.getPercentChange())
                && Intrinsics.areEqual(oldItem1.getPrices(), newItem2.getPrices())) {
            displayModes.add(ChartDisplayMode.PRICE);
        }
        return displayModes;
    }
}
