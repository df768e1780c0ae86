package callbacks;

import androidx.lifecycle.Observer;

import app.explorer.detail.adapter.DetailAdapter;

import com.blockchain.android.ui.search.SearchFragment;

/**
 * Hands each paged list of a BTC (id 0) or BCH (id 1) address search to the SearchFragment's
 * combined address adapter; both searches show in that one adapter. While the adapter is null the
 * list is dropped.
 */
public final class SearchListObserver implements Observer {
    public final int id;
    public final Object target;

    @Override
    public final void onChanged(Object o) {
        if (id != 0 && id != 1) {
            throw null;
        }
        DetailAdapter adapter = ((SearchFragment) target).combinedAdapter;
        if (adapter != null) {
            adapter.e((m1.w.y) o);
        }
    }

    public SearchListObserver(int i, Object o) {
        id = i;
        target = o;
    }
}
