package app.explorer.core.ui.market;

import com.blockchain.android.model.binance.CandlestickData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Puts the mapped klines in time order, oldest first, as the chart draws them.
 */
public final class CandlestickResultMapper implements p1.a.p.e.g<List<CandlestickData>, List<CandlestickData>> {
    public static final CandlestickResultMapper INSTANCE = new CandlestickResultMapper();

    @Override
    public List<CandlestickData> a(List<CandlestickData> candles) {
        List<CandlestickData> sorted = new ArrayList<>(candles);
        sorted.sort(Comparator.comparingLong(candle -> candle.getTimestamp().getMillis()));
        return sorted;
    }
}
