package app.search;

import com.blockchain.android.ui.address.AddressViewModel;

import i0.s;
import i0.y.b.a;
import i0.y.c.j;

@SuppressWarnings({"deprecation","unchecked","rawtypes"})
public final class RetryAddressEthAction extends j implements a {

	@Override
	public Object invoke() {
       ((AddressViewModel) this.I).retryAddressEth();
       return s.a;
	}

	public RetryAddressEthAction(AddressViewModel viewModel) {
		// Hands j the view model, its class, and the name and descriptor strings of
		// retryAddressEth.
		super(0, viewModel, AddressViewModel.class, "retryAddressEth", "retryAddressEth()V", 0);
	}
}
