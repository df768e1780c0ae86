/*
 * Builds one detail list for one transaction hash. h asks api for the latest Ethereum block and
 * for the transaction, and CalmeViaZipper pairs them into a ZipCalmeVia. The mapping step then
 * sets the confirmation count and builds the rows: an optional AdsItemView, the summary string id,
 * the transaction, the details string id and the pair itself. On success the source sets its
 * success state, clears the completion action and passes the rows to callback. On failure,
 * OnZipError stores a DetailRetryRunnable that reruns h with the same arguments.
 */
package app.calmevia;

import com.blockchain.android.model.blockchain.eth.EthLatestBlock;
import com.blockchain.android.model.blockchain.eth.TransactionsItem;

import app.network.api2.BlockchainApi2;
import app.paging.BasePagingSource;
import app.data.livedata.DataSource;
import app.outline.Outlines;
import app.explorer.state.ViewState;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import m1.e0.t;
import m1.w.j;

import p1.a.p.b.h;
import p1.a.p.e.g;

public final class CalmeViaSource extends BasePagingSource {
    public final BlockchainApi2 api;
    public final p1.a.p.c.a compositeDisposable;
    public final ViewState filter;
    public final String hash;

    /**
     * Pair of the latest block and the transaction; it is the input of the mapping step in h and
     * also the last row of the list that step returns.
     */
    public static final class ZipCalmeVia {
        public final EthLatestBlock latestBlock;
        public final TransactionsItem tx;

        public ZipCalmeVia(EthLatestBlock ethLatestBlock, TransactionsItem transactionsItem) {
            k.e(ethLatestBlock, "latestBlock");
            k.e(transactionsItem, "tx");
            this.latestBlock = ethLatestBlock;
            this.tx = transactionsItem;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ZipCalmeVia) {
                    ZipCalmeVia zipCalmeVia = (ZipCalmeVia) obj;
                    // Two pairs are equal only when both latestBlock and tx match under k.a.
                    return k.a(this.latestBlock, zipCalmeVia.latestBlock) && k.a(this.tx, zipCalmeVia.tx);
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            EthLatestBlock ethLatestBlock = this.latestBlock;
            int i = 0;
            // Computes 31 * hash(latestBlock) + hash(tx), counting a null field as 0; for field
            // hashes 2 and 5 the result is 67.
            int hashCode = (ethLatestBlock != null ? ethLatestBlock.hashCode() : 0) * 31;
            TransactionsItem transactionsItem = this.tx;
            if (transactionsItem != null) {
                i = transactionsItem.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public String toString() {
            StringBuilder builder = Outlines.stringBuilder("ZipCalmeVia(latestBlock=");
            builder.append(this.latestBlock);
            builder.append(", tx=");
            builder.append(this.tx);
            builder.append(")");
            return builder.toString();
        }
    }

    /** Failure handler of the initial load; retries the load through {@link DetailRetryRunnable}. */
    public static final class OnZipError extends m implements Function1 {
        public final CalmeViaSource source;
        public final j.c params;
        public final j.b callback;

        public OnZipError(CalmeViaSource source, j.c params, j.b callback) {
            super(1);
            this.source = source;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object o) {
            Throwable throwable = (Throwable) o;
            k.e(throwable, "it");
            // The message, which may be null, goes to setFailedState; the stored runnable keeps
            // this handler's source, params and callback for the retry.
            this.source.setFailedState(throwable.getMessage());
            this.source.setCompletionAction(new DetailRetryRunnable(this));
            return s.a;
        }
    }

    @Override
    public Object e(Object obj) {
        k.e(obj, "item");
        // Every item maps to the same key, 0.
        return 0;
    }

    @Override
    public void h(j.c params, j.b callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        super.h(params, callback);
        // Both requests are built on every call to h, retries included, so a retry also fetches a
        // new latest block.
        h latestBlock = this.api.getLatestEthBlock();
        h transaction = this.api.getTransaction(this.hash);
        ZipCalmeViaCombiner combiner = ZipCalmeViaCombiner.instance;
        h details = h.k(latestBlock, transaction, new CalmeViaZipper(combiner)).b(0, TimeUnit.MILLISECONDS).f(new g() {
            @Override
            public Object a(Object o) {
                ZipCalmeVia zipCalmeVia = (ZipCalmeVia) o;
                // Without a block number, setConfirm is not called. Otherwise confirm = latest -
                // block + 1: latest "1000" and block "990" give 11. parseInt throws on a string
                // that is not a decimal int.
                if (zipCalmeVia.tx.getBlockNumber() != null) {
                    zipCalmeVia.tx.setConfirm((Integer.parseInt(zipCalmeVia.latestBlock.getNumber()) - Integer.parseInt(zipCalmeVia.tx.getBlockNumber())) + 1);
                }
                ArrayList arrayList = new ArrayList();
                ViewState viewState = CalmeViaSource.this.filter;
                // Only a Loaded filter adds the ad row, which then leads the list, giving five
                // rows instead of four; a null filter already fails instanceof.
                if (viewState != null && (viewState instanceof ViewState.Loaded)) {
                    arrayList.add(new DataSource.AdsItemView(((ViewState.Loaded) viewState).view));
                }
                // The summary and details entries are Integer string resource ids, placed before
                // the transaction and before the pair.
                arrayList.add(Integer.valueOf(com.blockchain.explorer.R.string.summary));
                arrayList.add(zipCalmeVia.tx);
                arrayList.add(Integer.valueOf(com.blockchain.explorer.R.string.details));
                k.d(zipCalmeVia, "data");
                arrayList.add(zipCalmeVia);
                return arrayList;
            }
        });
        k.d(details, "Observable.zip(\n        \u2026return@map list\n        }");
        h scheduled = t.f(details);
        final class OnZipSuccess extends m implements Function1 {
            @Override
            public Object f(Object o) {
                List list = (List) o;
                CalmeViaSource.this.setSuccessState();
                // Clears any DetailRetryRunnable left by an earlier failure.
                CalmeViaSource.this.setCompletionAction(null);
                j.a loadCallback = callback;
                k.d(list, "it");
                loadCallback.a(list);
                return s.a;
            }

            public OnZipSuccess() {
                super(1);
            }
        }
        OnZipSuccess onZipSuccess = new OnZipSuccess();
        // OnZipError captures this call's params and callback so that a retry repeats it exactly;
        // the disposable joins compositeDisposable through Outlines.addTo.
        p1.a.p.c.b disposable = p1.a.p.g.a.b(scheduled, new OnZipError(this, params, callback), null, onZipSuccess, 2);
        Outlines.addTo(disposable, "$this$addTo", this.compositeDisposable, "compositeDisposable", disposable);
    }

    @Override
    public void f(j.d_2 params, j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");
    }

    /**
     * compositeDisposable goes to super and is also kept here. hash is needed for h to request the
     * transaction; filter may be null.
     */
    public CalmeViaSource(BlockchainApi2 blockchainApi2, p1.a.p.c.a compositeDisposable, String hash, ViewState viewState) {
        super(compositeDisposable);
        k.e(blockchainApi2, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(hash, "hash");
        this.api = blockchainApi2;
        this.compositeDisposable = compositeDisposable;
        this.hash = hash;
        this.filter = viewState;
    }
}
