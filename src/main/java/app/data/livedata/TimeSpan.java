package app.data.livedata;

import app.currency.format.RefreshInterval;

import com.blockchain.android.model.blockchain.CryptoCurrency;

/**
 * Declaration order fixes each span's ordinal, so reordering changes the ordinals.
 */
public enum TimeSpan {
    DAY, WEEK, MONTH, YEAR, ALL_TIME;

    /**
     * Epoch seconds where a chart of this span starts, counted back from now; all time starts at
     * the first price the index holds for the currency.
     */
    public final long toStartTime(CryptoCurrency currency) {
        long now = System.currentTimeMillis() / 1000;
        switch (this) {
            case DAY:
                return now - 24L * 60 * 60;
            case WEEK:
                return now - 7L * 24 * 60 * 60;
            case MONTH:
                return now - 30L * 24 * 60 * 60;
            case YEAR:
                return now - 365L * 24 * 60 * 60;
            default:
                return currency.getMinimumSupported();
        }
    }

    /** The distance between two chart points of this span. */
    public final RefreshInterval toScale() {
        switch (this) {
            case DAY:
                return RefreshInterval.FIFTEEN_MINUTES;
            case WEEK:
                return RefreshInterval.ONE_HOUR;
            case MONTH:
                return RefreshInterval.TWO_HOURS;
            case YEAR:
                return RefreshInterval.ONE_DAY;
            default:
                return RefreshInterval.FIVE_DAYS;
        }
    }
}
