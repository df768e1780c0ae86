/*
 * Observes NetworkState changes for a TransactionsFragment. Each variant picks one adapter: 0 uses
 * simpleAdapter, 1 uses detailAdapter and 2 uses headerAdapter. It gives that adapter the new
 * state if the adapter exists. When the state equals NetworkState.SUCCESS, the fragment scrolls to
 * the top. For example, variant 1 receiving SUCCESS sets SUCCESS on detailAdapter and then calls
 * scrollToTop.
 */
package unnamed;

import androidx.lifecycle.Observer;
import app.paging.NetworkState;
import app.ui.ads.NumberPagedListAdapter;
import com.blockchain.android.ui.tx.TransactionsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionStateObserver implements Observer {
    public final int variant;
    public final Object fragment;
    public final Object source;

    public TransactionStateObserver(int n, Object object, Object object2) {
        this.variant = n;
        this.fragment = object;
        this.source = object2;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                // A null state is accepted and passed to the adapter as null. Intrinsics.areEqual
                // then compares it as not equal to SUCCESS, so no scroll happens.
                NetworkState state = (NetworkState)t;
                NumberPagedListAdapter numberPagedListAdapter = ((TransactionsFragment)this.fragment).simpleAdapter;
                // The adapter field may still be null. The state is then dropped for that adapter,
                // but the SUCCESS check below still runs.
                if (numberPagedListAdapter != null) {
                    numberPagedListAdapter.setNetworkState(state);
                }
                // The scroll is independent of the adapter check, so SUCCESS scrolls the fragment
                // even when simpleAdapter is null.
                if (Intrinsics.areEqual(state, NetworkState.SUCCESS)) {
                    TransactionsFragment.scrollToTop((TransactionsFragment)this.fragment);
                }
                return;
            }
            case 1: {
                NetworkState state = (NetworkState)t;
                NumberPagedListAdapter numberPagedListAdapter = ((TransactionsFragment)this.fragment).detailAdapter;
                if (numberPagedListAdapter != null) {
                    numberPagedListAdapter.setNetworkState(state);
                }
                if (Intrinsics.areEqual(state, NetworkState.SUCCESS)) {
                    TransactionsFragment.scrollToTop((TransactionsFragment)this.fragment);
                }
                return;
            }
            // Variant 2 falls through to the headerAdapter code after the switch. Any number other
            // than 0, 1 or 2 throws NullPointerException.
            case 2: 
        }
        NetworkState state = (NetworkState)t;
        NumberPagedListAdapter numberPagedListAdapter = ((TransactionsFragment)this.fragment).headerAdapter;
        if (numberPagedListAdapter != null) {
            numberPagedListAdapter.setNetworkState(state);
        }
        if (Intrinsics.areEqual(state, NetworkState.SUCCESS)) {
            TransactionsFragment.scrollToTop((TransactionsFragment)this.fragment);
        }
    }
}
