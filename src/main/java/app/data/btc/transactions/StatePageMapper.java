/*
 * Maps a BtcTransactionsDataSource to one of its state fields, chosen by the index fixed at
 * construction. The two shared instances use indexes 0 and 1.
 */
package app.data.btc.transactions;

public final class StatePageMapper<I, O> implements m1.c.a.c.a {
    public static final StatePageMapper NETWORK_STATE_MAPPER = new StatePageMapper(0);
    public static final StatePageMapper INITIAL_LOAD_MAPPER = new StatePageMapper(1);
    public final int index;

    public StatePageMapper(int i) {
        this.index = i;
    }

    // 0 selects the network state, 1 the initial load state of the data source
    @Override
    public final Object a(Object obj) {
        int i = this.index;
        if (i == 0) {
            return ((BtcTransactionsDataSource) obj).networkState;
        }
        if (i == 1) {
            return ((BtcTransactionsDataSource) obj).refreshState;
        }
        // Any other index throws NullPointerException through throw null. INITIAL_LOAD_MAPPER
        // reads refreshState, not a field named for the initial load.
        throw null;
    }
}
