package app.search;

import com.blockchain.android.ui.search.SearchViewModel;

import app.paging.Listing;

import i0.s;
import i0.y.b.a;
import i0.y.c.j;

@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public final class RetryBlockBtcAction extends j implements a {

	// Runs the retry of the current block listing, if any.
	@Override
	public Object invoke() {
		Listing listing = ((SearchViewModel) I).blockResults.getValue();
		// Nothing happens when blockResults holds no value yet or the listing carries no retry;
		// both cases still return s.a.
		if (listing != null) {
			a retry = listing.retry;
			if (retry != null) {
				retry.invoke();
			}
		}
		return s.a;
	}

	public RetryBlockBtcAction(SearchViewModel viewModel) {
		super(0, viewModel, SearchViewModel.class, "retryBlockBtc", "retryBlockBtc()V", 0);
	}
}
