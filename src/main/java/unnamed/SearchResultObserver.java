/*
 * Observer that forwards each NetworkState it receives to a SearchFragment's combinedAdapter
 * through setNetworkState(). Ids 0 and 1 run identical code, any other id throws a
 * NullPointerException, and a null combinedAdapter drops the update.
 */
package unnamed;

import androidx.lifecycle.Observer;

import app.paging.NetworkState;
import app.ui.ads.NumberPagedListAdapter;

import com.blockchain.android.ui.search.SearchFragment;

public final class SearchResultObserver implements Observer {
    // Selects which of the fragment's observers this instance acts as.
    public final int id;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            // The cast has no null check, so a null state reaches setNetworkState() unchanged.
            NetworkState networkState = (NetworkState) o;
            NumberPagedListAdapter adapter = ((SearchFragment) target).combinedAdapter;
            if (adapter != null) {
                adapter.setNetworkState(networkState);
            }
            return;
        }
        NetworkState networkState = (NetworkState) o;
        // The adapter is read at each change rather than stored, so it may be null until the
        // fragment sets it.
        NumberPagedListAdapter adapter = ((SearchFragment) target).combinedAdapter;
        if (adapter != null) {
            adapter.setNetworkState(networkState);
        }
    }

    public SearchResultObserver(int i, Object o) {
        id = i;
        target = o;
    }
}
