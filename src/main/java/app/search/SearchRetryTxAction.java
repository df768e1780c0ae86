/*
 * Invokes the retry action of the Listing held in the view model's txResults. It does nothing when
 * there is no listing or the listing has no retry action.
 */
package app.search;

import com.blockchain.android.ui.search.SearchViewModel;

import app.paging.Listing;

public final class SearchRetryTxAction extends i0.y.c.j implements i0.y.b.a {

    public SearchRetryTxAction(SearchViewModel searchViewModel) {
        super(0, searchViewModel, SearchViewModel.class, "retryTx", "retryTx()V", 0);
    }

    @Override
    public Object invoke() {
        i0.y.b.a retry;
        Listing listing = ((SearchViewModel) I).txResults.getValue();
        if (listing != null) {
            retry = listing.retry;
            if (retry != null) {
                retry.invoke();
            }
        }
        return i0.s.a;
    }
}
