/*
 * Turns a selected position into a chart time span. The boxed-Integer invoke unboxes its argument
 * and delegates to the int overload, which passes TimeSpan.values()[position] to n on the chart
 * view model's timeSpan. Positions follow TimeSpan's declaration order, so 0 picks the first
 * constant. An out-of-range position throws ArrayIndexOutOfBoundsException, and a null Integer
 * throws on unboxing.
 */
package app.home.detail.chart;

import com.blockchain.android.ui.home.detail.AssetDetailSheetFragment;

import app.data.livedata.TimeSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeRangeSelector extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final AssetDetailSheetFragment fragment;

    public TimeRangeSelector(AssetDetailSheetFragment assetDetailSheetFragment) {
        super(1);
        this.fragment = assetDetailSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int position) {
        AssetDetailSheetFragment assetDetailSheetFragment = this.fragment;
        assetDetailSheetFragment.getChartViewModel().timeSpan.n(TimeSpan.values()[position]);
    }
}
