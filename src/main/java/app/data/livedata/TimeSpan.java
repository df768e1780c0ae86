package app.data.livedata;

/**
 * Declaration order fixes each span's ordinal, so reordering changes the ordinals.
 */
public enum TimeSpan {
    DAY, WEEK, MONTH, YEAR, ALL_TIME
}
