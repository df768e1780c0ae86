/*
 * Maps a CoinSearchDataSource to one of its state fields as an androidx Function: LOAD_STATE (id
 * 0) returns loadState and REFRESH_STATE (id 1) returns refreshState.
 */
package unnamed;

import androidx.arch.core.util.Function;

import app.search.paging.CoinSearchDataSource;

public final class TimelineMappers<I, O> implements Function {
    public static final TimelineMappers LOAD_STATE = new TimelineMappers<>(0);
    public static final TimelineMappers REFRESH_STATE = new TimelineMappers<>(1);
    // Selects the field returned by this instance.
    public final int id;

    @Override
    public final Object apply(Object o) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Any other id throws a NullPointerException.
                throw null;
            }
            return ((CoinSearchDataSource) o).refreshState;
        }
        return ((CoinSearchDataSource) o).loadState;
    }

    public TimelineMappers(int i) {
        id = i;
    }
}
