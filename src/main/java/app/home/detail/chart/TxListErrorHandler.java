/*
 * Reports a failed transaction load to the view model. It builds NetworkState.Companion.failed
 * from the throwable's message and passes it to n on xlmTransactionsLoading. A throwable with no
 * message yields failed(""), so the failed state always gets a non-null string.
 */
package app.home.detail.chart;

import com.blockchain.android.ui.home.detail.AssetDetailViewModel;

import app.paging.NetworkState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import m1.r.g0;

public final class TxListErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AssetDetailViewModel viewModel;

    public TxListErrorHandler(AssetDetailViewModel assetDetailViewModel) {
        super(1);
        this.viewModel = assetDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable it) {
        g0<NetworkState> xlmTransactionsLoading = this.viewModel.xlmTransactionsLoading;
        NetworkState.Companion companion = NetworkState.Companion;
        String message = it.getMessage();
        xlmTransactionsLoading.n(companion.failed(message != null ? message : ""));
        return Unit.INSTANCE;
    }
}
