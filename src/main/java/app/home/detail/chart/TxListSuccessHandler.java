/*
 * Handles a successful transaction list load in two steps on the given AssetDetailViewModel. First
 * it passes NetworkState.successState to xlmTransactionsLoading. Then it wraps the received list
 * in a new Event and passes that to btcBlocks.
 */
package app.home.detail.chart;

import com.blockchain.android.ui.home.detail.AssetDetailViewModel;

import app.paging.NetworkState;
import app.di.Event;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TxListSuccessHandler extends Lambda<Unit> implements Function1<List, Unit> {
    public final AssetDetailViewModel viewModel;

    public TxListSuccessHandler(AssetDetailViewModel assetDetailViewModel) {
        super(1);
        this.viewModel = assetDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List it) {
        this.viewModel.xlmTransactionsLoading.n(NetworkState.successState);
        this.viewModel.btcBlocks.n(new Event<>(it));
        return Unit.INSTANCE;
    }
}
