/*
 * Picks one state field out of a TransactionPageSource: index 0 returns its networkState, index 1
 * its refreshState. The two shared instances let TransactionListing derive both state streams from
 * the factory's state holder.
 */
package app.transactions.loader;

public final class SelectorMapper<I, O> implements m1.c.a.c.a {
    public static final SelectorMapper NETWORK_STATE;
    public static final SelectorMapper REFRESH_STATE;

    public final int index;

    public SelectorMapper(int index) {
        this.index = index;
    }

    static {
        NETWORK_STATE = new SelectorMapper(0);
        REFRESH_STATE = new SelectorMapper(1);
    }

    @Override
    public final Object a(Object source) {
        Object liveData;
        switch (this.index) {
            default:{
                throw null;
            }
            case 1: {
                liveData = ((TransactionPageSource)source).refreshState;
                return liveData;
            }
            case 0: 
        }
        liveData = ((TransactionPageSource)source).networkState;
        return liveData;
    }
}
