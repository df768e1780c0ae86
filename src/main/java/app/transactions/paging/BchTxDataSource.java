/*
 * Paging data source whose initial load fetches the best block and the transaction for the stored
 * hash, pairs them in a ZipBchTxDetail and turns the pair into a flat list of TxItem rows. The
 * rows are an optional ad, then summary, details, inputs and outputs, each section under its own
 * title. On success the source is marked successful, any stored completion action is cleared and
 * the list goes to the load callback. On failure the error message is recorded and a
 * ZipTaskRunnable is stored that reruns the same initial load. Each load's subscription is added
 * to the composite passed in at construction.
 */
package app.transactions.paging;

import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.model.blockchain.btc.BtcBestBlockResponse;
import com.blockchain.android.model.blockchain.tx.Block;
import com.blockchain.android.model.blockchain.tx.InputsItem;
import com.blockchain.android.model.blockchain.tx.OutputsItem;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import app.data.livedata.DataSource;
import app.explorer.state.ViewState;
import app.network.api2.BlockchainApi;
import app.paging.BasePagingSource;
import app.pagination.config.TxDetailDataSource.TxItem;
import app.util.DateFormatter;

import i0.s;
import i0.y.b.o;
import i0.y.c.k;
import i0.y.c.m;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import m1.e0.t;
import m1.w.j;

import p1.a.p.b.h;
import p1.a.p.e.g;

public final class BchTxDataSource extends BasePagingSource {
    public final BlockchainApi api;
    /**
     * The same composite the superclass receives; each load's subscription handle is added to it.
     */
    public final p1.a.p.c.a compositeDisposable2;
    /**
     * Transaction id passed to getTransaction on every initial load.
     */
    public final String hash;
    /**
     * Only a Loaded state adds an ad row at the top of the list; null or any other state adds
     * none.
     */
    public final ViewState txSource;

    /**
     * Two-argument function whose p builds a ZipBchTxDetail from a best-block response and a
     * transaction response; ZipCombineFunction calls the shared instance.
     */
    public static final class ZipDetailCombiner extends i0.y.c.j implements o {
        public static final ZipDetailCombiner instance = new ZipDetailCombiner();

        public ZipDetailCombiner() {
            super(2, ZipBchTxDetail.class, "<init>", "<init>(Lcom/blockchain/android/model/blockchain/btc/BtcBestBlockResponse;Lcom/blockchain/android/model/blockchain/tx/TransactionsResponse;)V", 0);
        }

        @Override
        public Object p(Object obj, Object obj2) {
            BtcBestBlockResponse response = (BtcBestBlockResponse) obj;
            TransactionsResponse transactionsResponse = (TransactionsResponse)obj2;
            k.e(response, "p1");
            k.e(transactionsResponse, "p2");
            return new ZipBchTxDetail(response, transactionsResponse);
        }
    }

    /**
     * Value pair of the two network results; equality, hashing and toString all cover both fields.
     */
    public static final class ZipBchTxDetail {
        public final BtcBestBlockResponse bestBlockResponse;
        public final TransactionsResponse transactionsResponse;

        public ZipBchTxDetail(BtcBestBlockResponse btcBestBlockResponse, TransactionsResponse transactionsResponse) {
            k.e(btcBestBlockResponse, "bestBlockResponse");
            k.e(transactionsResponse, "transactionsResponse");
            this.bestBlockResponse = btcBestBlockResponse;
            this.transactionsResponse = transactionsResponse;
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference is equal at once; any object that is not a ZipBchTxDetail is
            // unequal.
            if (this != obj) {
                if (!(obj instanceof ZipBchTxDetail)) {
                    return false;
                }
                ZipBchTxDetail zipBchTxDetail = (ZipBchTxDetail) obj;

                if (k.a(bestBlockResponse, zipBchTxDetail.bestBlockResponse) && k.a(transactionsResponse, zipBchTxDetail.transactionsResponse)) {
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            BtcBestBlockResponse btcBestBlockResponse = this.bestBlockResponse;
            int i = 0;

            // Fields combine with the 31 multiplier: a best-block hash of 2 and a transaction hash
            // of 5 give 2*31+5 = 67.
            int hashCode = (btcBestBlockResponse != null ? btcBestBlockResponse.hashCode() : 0) * 31;
            TransactionsResponse transactionsResponse = this.transactionsResponse;

            if (transactionsResponse != null) {
                i = transactionsResponse.hashCode();
            }
            return hashCode + i;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("ZipBchTxDetail(bestBlockResponse=");
            builder.append(this.bestBlockResponse);
            builder.append(", transactionsResponse=");
            builder.append(this.transactionsResponse);
            builder.append(")");
            return builder.toString();
        }
    }

    /** Reports a failed load and offers a retry of the initial load with the same arguments. */
    static final class ResultErrorHandler extends m implements Function1 {
        /**
         * params and callback are kept so the retry repeats the initial load with exactly the same
         * arguments.
         */
        public final BchTxDataSource dataSource;
        public final j.c params;
        public final j.b callback;

        ResultErrorHandler(BchTxDataSource dataSource, j.c params, j.b callback) {
            super(1);
            this.dataSource = dataSource;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object f(Object obj) {
            Throwable it = (Throwable) obj;
            k.e(it, "it");
            // getMessage can be null when the throwable carries no message, and that null is
            // passed on as is.
            dataSource.setFailedState(it.getMessage());
            // The retry is stored, not run here; running it calls h again with the captured params
            // and callback.
            dataSource.setCompletionAction(new ZipTaskRunnable(this));
            return s.a;
        }
    }

    @Override
    public Object e(Object obj) {
        k.e((TxItem) obj, "item");
        return 0;
    }

    @Override
    public void f(j.d_2 params, j.a callback) {
        k.e(params, "params");
        k.e(callback, "callback");
    }

    @Override
    public void h(j.c params, j.b callback) {
        k.e(params, "params");
        k.e(callback, "callback");
        // The superclass handling runs first, before the network requests are built.
        super.h(params, callback);
        h<BtcBestBlockResponse> bestBlockObs = this.api.getBestBlock();
        h<TransactionsResponse> transactionObs = this.api.getTransaction(this.hash);
        // ZipCombineFunction always delegates to ZipDetailCombiner.instance, so each best-block
        // and transaction pair becomes a ZipBchTxDetail.
        h<ZipBchTxDetail> zip = h.k(bestBlockObs, transactionObs, new ZipCombineFunction(ZipDetailCombiner.instance));
        h detailObservable = zip.b(0, TimeUnit.MILLISECONDS).f(new g() {
            @Override
            public Object a(Object obj) {
                ZipBchTxDetail zipBchTxDetail = (ZipBchTxDetail) obj;
                List<OutputsItem> outputs = zipBchTxDetail.transactionsResponse.getOutputs();
                if (outputs != null) {
                    Iterator<OutputsItem> it = ((i0.u.k) i0.u.g.e(outputs)).iterator();
                    while (it.hasNext()) {
                        OutputsItem item = (OutputsItem) it.next();
                        if (item.getValue() != null && item.getValue() > 0L) {
                            item.getValue().longValue();
                        }
                    }
                }
                // Rows are added in display order: ad, summary title, summary, details title,
                // details, inputs title, inputs, outputs title, outputs.
                ArrayList<TxItem> list = new ArrayList<>();

                ViewState viewState = BchTxDataSource.this.txSource;

                if (viewState != null) {
                    if (viewState instanceof ViewState.Loaded) {
                        list.add(new TxItem.AdsItem2(new app.ads.AdsItems.AdsItemView(((ViewState.Loaded) viewState).view)));
                    }
                }
                list.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.summary));
                Block block = zipBchTxDetail.transactionsResponse.getBlock();
                // Confirmations are best height minus block height plus one: a best block at
                // 700010 and a transaction block at 700000 give 11. The value stays 0 when the
                // block, its height or the best height is missing.
                int confirmations = 0;
                if (block != null) {
                    Number height = block.getHeight();
                    if (height != null) {
                        int intValue = height.intValue();
                        Long height2 = zipBchTxDetail.bestBlockResponse.getHeight();
                        Integer num = null;
                        if (height2 != null) {
                            // The best height is cast from long to int before the subtraction.
                            num = Integer.valueOf((((int) height2.longValue()) - intValue) + 1);
                        }
                        if (num != null) {
                            confirmations = num.intValue();
                        }
                    }
                }
                // The summary gets the raw input and output lists, the fee and the amount, plus
                // the confirmations computed above.
                list.add(new TxItem.SummaryItem(zipBchTxDetail.transactionsResponse.getTxid(), zipBchTxDetail.transactionsResponse.getTime(), zipBchTxDetail.transactionsResponse.getInputs(), zipBchTxDetail.transactionsResponse.getOutputs(), zipBchTxDetail.transactionsResponse.getFee(), Double.valueOf(zipBchTxDetail.transactionsResponse.getAmount()), confirmations, CryptoCurrency.BCH.getNetworkTicker()));
                list.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.details));
                List<InputsItem> inputs = zipBchTxDetail.transactionsResponse.getInputs();
                String sizeText = null;
                long inputTotal;
                // Null values are skipped in the sum, and a null input list gives 0. The outer
                // while(true) runs once because of the break after the inner loop.
                if (inputs != null) {
                    Iterator<InputsItem> itInput = ((i0.u.k) i0.u.g.e(inputs)).iterator();
                    while (true) {
                        // a missing value is skipped
                        inputTotal = 0L;
                        while (itInput.hasNext()) {
                            Long value = itInput.next().getValue();
                            if (value == null) {
                                continue;
                            }
                            inputTotal += value;
                        }
                        break;
                    }
                } else {
                    inputTotal = 0L;
                }
                // Base units become whole coins by dividing by 1e8: inputs of 100000000 and
                // 50000000 give 1.5.
                Double inputSum = inputTotal / 1.0E8d;
                long outputTotal;
                List<OutputsItem> outputs2 = zipBchTxDetail.transactionsResponse.getOutputs();
                // Computed the same way as the input total: null values are skipped, a null list
                // gives 0, and the outer loop runs once.
                if (outputs2 != null) {
                    Iterator<OutputsItem> itOutput = ((i0.u.k) i0.u.g.e(outputs2)).iterator();
                    while (true) {
                        // a missing value is skipped
                        outputTotal = 0L;
                        while (itOutput.hasNext()) {
                            Long value2 = itOutput.next().getValue();
                            if (value2 == null) {
                                continue;
                            }
                            outputTotal += value2;
                        }
                        break;
                    }
                } else {
                    outputTotal = 0L;
                }
                Double outputSum = outputTotal / 1.0E8d;
                String txid = zipBchTxDetail.transactionsResponse.getTxid();
                Number time = zipBchTxDetail.transactionsResponse.getTime();
                // The time is multiplied by 1000 before formatting, so it is read as seconds; a
                // null time gives a null date string.
                String format = time != null ? DateFormatter.format(time.longValue() * 1000) : null;
                Block block2 = zipBchTxDetail.transactionsResponse.getBlock();
                Integer height3 = block2 != null ? block2.getHeight() : null;
                Double fee = zipBchTxDetail.transactionsResponse.getFee();
                Double fee2 = zipBchTxDetail.transactionsResponse.getFee();
                // Fee per unit of size: a fee of 2260 over a size of 226 gives 10.0. A null fee
                // gives null.
                Double valueOf = fee2 != null ? Double.valueOf(fee2.doubleValue() / ((double) ((zipBchTxDetail.transactionsResponse.getSize() != null ? zipBchTxDetail.transactionsResponse.getSize().intValue() : 0)))) : null;
                Double fee3 = zipBchTxDetail.transactionsResponse.getFee();
                // Fee per unit of weight, computed like the size rate above; a null fee gives
                // null.
                Double valueOf2 = fee3 != null ? Double.valueOf(fee3.doubleValue() / ((double) ((zipBchTxDetail.transactionsResponse.getWeight() != null ? zipBchTxDetail.transactionsResponse.getWeight().intValue() : 0)))) : null;
                Integer weight = zipBchTxDetail.transactionsResponse.getWeight();
                Integer size = zipBchTxDetail.transactionsResponse.getSize();
                if (size != null) {
                    // The size is passed as text; sizeText stays null when the size is missing.
                    sizeText = String.valueOf(size.intValue());
                }
                list.add(new TxItem.DetailsItem(txid, format, height3, confirmations, inputSum, outputSum, fee, valueOf, weight, sizeText, valueOf2, zipBchTxDetail.transactionsResponse.getAmountString(), CryptoCurrency.BCH.getNetworkTicker()));
                list.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.input));
                Iterable<InputsItem> inputs3 = zipBchTxDetail.transactionsResponse.getInputs();
                if (inputs3 != null) {
                    // Input and output rows are numbered from 0 in list order; a null list adds
                    // only its title.
                    int inputIndex = 0;
                    for (InputsItem input : inputs3) {
                        list.add(new TxItem.InputItem(inputIndex, input, CryptoCurrency.BCH.getNetworkTicker()));
                        inputIndex++;
                    }
                }
                list.add(new TxItem.TitleItem(com.blockchain.explorer.R.string.outputs));
                Iterable<OutputsItem> outputs4 = zipBchTxDetail.transactionsResponse.getOutputs();
                if (outputs4 != null) {
                    int outputIndex = 0;
                    for (OutputsItem output : outputs4) {
                        list.add(new TxItem.OutputItem(outputIndex, output, CryptoCurrency.BCH.getNetworkTicker()));
                        outputIndex++;
                    }
                }
                return list;
            }
        });
        k.d(detailObservable, "Observable.zip(\n        …return@map list\n        }");
        h<List<TxItem>> singleObservable = t.f(detailObservable);
        final class ResultSuccessHandler extends m implements Function1 {
            public ResultSuccessHandler() {
                super(1);
            }

            @Override
            public Object f(Object obj) {
                List<TxItem> it = (List<TxItem>) obj;
                // Clearing the completion action here drops any retry stored by an earlier
                // failure, so a later call cannot repeat a load that has already succeeded.
                BchTxDataSource.this.setSuccessState();
                BchTxDataSource.this.setCompletionAction(null);
                j.b resultCallback = callback;
                k.d(it, "it");
                resultCallback.a(it);
                return s.a;
            }
        }
        // The error handler records the failure and the success handler delivers the list; the
        // returned handle is added to the composite below.
        p1.a.p.c.b disposable = p1.a.p.g.a.b(singleObservable, new ResultErrorHandler(this, params, callback), null, new ResultSuccessHandler(), 2);
        p1.a.p.c.a disposables = compositeDisposable2;
        k.e(disposable, "$this$addTo");
        k.e(disposables, "compositeDisposable");
        disposables.b(disposable);
    }

    public BchTxDataSource(BlockchainApi api, p1.a.p.c.a compositeDisposable, String hash, ViewState viewState) {
        super(compositeDisposable);
        k.e(api, "api");
        k.e(compositeDisposable, "compositeDisposable");
        k.e(hash, "hash");
        this.api = api;
        this.compositeDisposable2 = compositeDisposable;
        this.hash = hash;
        // viewState is the only constructor argument not passed through k.e, and null means no ad
        // row.
        this.txSource = viewState;
    }
}
