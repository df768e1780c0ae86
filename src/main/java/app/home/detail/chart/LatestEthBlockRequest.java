/*
 * Wraps AssetDetailViewModel.loadLatestEthBlock as a zero-argument function tied to one view
 * model, so each invoke runs that call and returns Unit. The name and signature strings passed to
 * the super constructor describe the referenced method to Kotlin's function-reference support.
 */
package app.home.detail.chart;

import com.blockchain.android.ui.home.detail.AssetDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to loadLatestEthBlock on the given view model.
 */
public final class LatestEthBlockRequest extends FunctionReferenceImpl implements Function0 {
    public LatestEthBlockRequest(AssetDetailViewModel assetDetailViewModel) {
        super(0, assetDetailViewModel, AssetDetailViewModel.class, "loadLatestEthBlock", "loadLatestEthBlock()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ((AssetDetailViewModel) this.receiver).loadLatestEthBlock();
        return Unit.INSTANCE;
    }
}
