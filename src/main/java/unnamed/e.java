package unnamed;

import androidx.arch.core.util.Function;

import app.coin.overview.CoinOverviewDataSource;

/**
 * Reads a state of a CoinOverviewDataSource: id 0 gives loadingState (every load) and id 1 gives
 * refreshState (the first load only).
 */
public final class e<I, O> implements Function {
    public static final e a = new e<>(0);
    public static final e b = new e<>(1);
    // Selects the field returned by this instance.
    public final int id;

    @Override
    public final Object apply(Object o) {
        int id = this.id;
        // Any other id throws a NullPointerException.
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            return ((CoinOverviewDataSource) o).refreshState;
        }
        return ((CoinOverviewDataSource) o).loadingState;
    }

    public e(int i) {
        id = i;
    }
}
