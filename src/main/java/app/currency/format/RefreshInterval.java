/*
 * Fixed refresh periods, each stored in seconds and read back through getIntervalSeconds.
 */
package app.currency.format;

public enum RefreshInterval {
    FIFTEEN_MINUTES(15 * 60),
    ONE_HOUR(60 * 60),
    TWO_HOURS(2 * 60 * 60),
    /**
     * 24*60*60 = 86400 seconds.
     */
    ONE_DAY(24 * 60 * 60),
    /**
     * 5*24*60*60 = 432000 seconds.
     */
    FIVE_DAYS(5 * 24 * 60 * 60);

    private final int intervalSeconds;

    RefreshInterval(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    public final int getIntervalSeconds() {
        return intervalSeconds;
    }
}
