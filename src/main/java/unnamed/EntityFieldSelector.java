/*
 * Maps a CoinOverviewDataSource to one of its state fields as an androidx Function: LOADING_STATE
 * (id 0) returns loadingState and REFRESH_STATE (id 1) returns refreshState.
 */
package unnamed;

import androidx.arch.core.util.Function;

import app.coin.overview.CoinOverviewDataSource;

public final class EntityFieldSelector<I, O> implements Function {
    public static final EntityFieldSelector LOADING_STATE = new EntityFieldSelector<>(0);
    public static final EntityFieldSelector REFRESH_STATE = new EntityFieldSelector<>(1);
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
            return ((CoinOverviewDataSource) o).refreshState;
        }
        return ((CoinOverviewDataSource) o).loadingState;
    }

    public EntityFieldSelector(int i) {
        id = i;
    }
}
