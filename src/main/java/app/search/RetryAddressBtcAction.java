package app.search;

import com.blockchain.android.ui.address.AddressViewModel;

import i0.s;
import i0.y.b.a;
import i0.y.c.j;

@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public final class RetryAddressBtcAction extends j implements a {

    @Override
    public Object invoke() {
        ((AddressViewModel) I).retryAddressBtc();
        return s.a;
    }

    public RetryAddressBtcAction(AddressViewModel viewModel) {
        // Hands j the view model, its class, and the name and descriptor strings of
        // retryAddressBtc.
        super(0, viewModel, AddressViewModel.class, "retryAddressBtc", "retryAddressBtc()V", 0);
    }
}
