/*
 * Invokes the retry action of the Listing held in the view model's ethResults. A null listing or a
 * null retry leaves nothing to run.
 */
package app.search;

import com.blockchain.android.ui.search.SearchViewModel;

import app.paging.Listing;

public final class SearchRetryTxOrBlockAction extends i0.y.c.j implements i0.y.b.a {

    public SearchRetryTxOrBlockAction(SearchViewModel searchViewModel) {
        super(0, searchViewModel, SearchViewModel.class, "retrySearchTxOrBlock", "retrySearchTxOrBlock()V", 0);
    }

    @Override
    public Object invoke() {
        i0.y.b.a retry;
        Listing listing = ((SearchViewModel) I).ethResults.getValue();
        if (listing != null) {
            retry = listing.retry;
            if (retry != null) {
                retry.invoke();
            }
        }
        return i0.s.a;
    }
}
