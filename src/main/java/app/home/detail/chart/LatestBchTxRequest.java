package app.home.detail.chart;

import com.blockchain.android.ui.home.detail.AssetDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to getLatestBCHTx on the given view model.
 */
public final class LatestBchTxRequest extends FunctionReferenceImpl implements Function0<Unit> {
    public LatestBchTxRequest(AssetDetailViewModel assetDetailViewModel) {
        // The name and signature strings must match the method for reflection and reference
        // equality.
        super(0, assetDetailViewModel, AssetDetailViewModel.class, "getLatestBCHTx", "getLatestBCHTx()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ((AssetDetailViewModel) this.receiver).getLatestBCHTx();
        return Unit.INSTANCE;
    }
}
