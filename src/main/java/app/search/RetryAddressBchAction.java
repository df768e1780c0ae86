package app.search;

import com.blockchain.android.ui.address.AddressViewModel;

import i0.s;
import i0.y.b.a;
import i0.y.c.j;

@SuppressWarnings({"deprecation","unchecked","rawtypes"})
public final class RetryAddressBchAction extends j implements a {

	@Override
	public Object invoke() {
       ((AddressViewModel) this.I).retryAddressBch();
       return s.a;
	}

	public RetryAddressBchAction(AddressViewModel viewModel) {
		// Hands j the view model, its class, and the name and descriptor strings of
		// retryAddressBch.
		super(0, viewModel, AddressViewModel.class, "retryAddressBch", "retryAddressBch()V", 0);
	}
}
