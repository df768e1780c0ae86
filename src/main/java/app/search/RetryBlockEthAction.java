package app.search;

import com.blockchain.android.ui.block.detail.BlockDetailViewModel;

import i0.s;
import i0.y.b.a;
import i0.y.c.j;

@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public final class RetryBlockEthAction extends j implements a {

    @Override
    public Object invoke() {
        ((BlockDetailViewModel) I).retryEth();
        return s.a;
    }

    public RetryBlockEthAction(BlockDetailViewModel viewModel) {
        // Passes j the view model, its class and the name and descriptor strings retryBlockEth and
        // retryBlockEth()V.
        super(0, viewModel, BlockDetailViewModel.class, "retryBlockEth", "retryBlockEth()V", 0);
    }
}
