/*
 * Forwards a tapped payment hash from a TxObserverL of the asset detail sheet. Each call passes
 * four values to m1.e0.t.K0: the observer's enclosing fragment, that fragment's asset network
 * ticker, the hash, and the observer's captured value. The observer, and through it the fragment,
 * stays reachable while this callback is held.
 */
package app.home.detail.chart;

import com.blockchain.android.ui.home.detail.AssetDetailSheetFragment;
import com.blockchain.android.ui.home.detail.AssetDetailSheetFragment.TxObserverL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DetailTxOpenerL extends Lambda<Unit> implements Function1<String, Unit> {
    public final AssetDetailSheetFragment.TxObserverL observer;

    public DetailTxOpenerL(AssetDetailSheetFragment.TxObserverL txObserver) {
        super(1);
        this.observer = txObserver;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String payHash) {
        AssetDetailSheetFragment assetDetailSheetFragment = this.observer.outer;
        m1.e0.t.K0(assetDetailSheetFragment, assetDetailSheetFragment.getAsset().getNetworkTicker(), payHash, this.observer.captured);
        return Unit.INSTANCE;
    }
}
