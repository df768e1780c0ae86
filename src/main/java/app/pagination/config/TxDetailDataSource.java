/*
 * Loads every row for one transaction's details in a single call to h. h requests the current
 * block count and the transaction named by request.tx, zips them into a BtcTxBundle, and sums the
 * bundle's positive output values. It passes that sum, request.currency and the scaled time to
 * t.d0, and TxItemsMapper then turns a String amount into the TxItem rows. LoadSuccess passes the
 * rows to the callback. LoadFailure records the error message and stores a LoadRetryAction that
 * reruns h with the same arguments. Each load's Disposable joins the CompositeDisposable shared
 * with the base class.
 */
package app.pagination.config;

import com.blockchain.android.model.blockchain.tx.InputsItem;
import com.blockchain.android.model.blockchain.tx.OutputsItem;
import com.blockchain.android.model.blockchain.tx.TransactionsResponse;

import androidx.paging.ItemKeyedDataSource;

import app.ads.AdsItems.AdsItemView;
import app.explorer.state.ViewState;
import app.market.socket.BlockchainExplorerApi;
import app.paging.BasePagingSource;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import m1.e0.t;

public final class TxDetailDataSource extends BasePagingSource<Integer, TxDetailDataSource.TxItem> {
    /**
     * Used for the block-count URL and for the transaction lookup by request.tx, and passed as the
     * first argument to t.d0.
     */
    public final BlockchainExplorerApi api;
    /**
     * The same instance is passed to the base constructor; h adds each load's Disposable here, so
     * disposing the composite disposes any load still running.
     */
    public final CompositeDisposable compositeDisposable3;
    /**
     * Read on every h call, retries included: tx picks the transaction and currency goes to t.d0.
     */
    public final TxItem.Request request;
    /**
     * Read by TxItemsMapper; only a ViewState.Loaded value adds an ad row, and null or any other
     * state adds none.
     */
    public final ViewState nativeAdsManager;

    /**
     * Base of every row type in the list; it has no state, and each subclass defines value
     * equality over its own fields.
     */
    public abstract static class TxItem {
        public TxItem() {
        }

        /**
         * Identifies the transaction to load (tx) and the currency passed to t.d0; equality and
         * hashing use both fields.
         */
        public final static class Request {
            public final String tx;
            public final String currency;

            /**
             * Only bit 0b10 of mask is read: when set, the given currency is replaced by "USD".
             * Example: mask 2 with "EUR" stores "USD", while mask 0 or 1 keeps "EUR".
             */
            public Request(String tx, String currency, int mask) {
                if ((mask & 0b10) != 0) {
                    currency = "USD";
                }
                this.tx = tx;
                this.currency = currency;
            }

            public String toString() {
                return "Request(tx=" + tx + ", currency=" + currency + ")";
            }

            /**
             * Computed as hash(tx) * 31 + hash(currency), with a null field counting as 0. Both
             * null gives 0, and tx "a" (hash 97) with a null currency gives 3007.
             */
            public int hashCode() {
                String tx = this.tx;
                int hash = 0;
                int result = ((tx != null ? tx.hashCode() : 0) * 31);
                String currency = this.currency;
                hash = (currency != null ? currency.hashCode() : 0);
                return result + hash;
            }

            /**
             * Objects.equals treats two null fields as equal, so two Requests with null tx and
             * null currency are equal.
             */
            public boolean equals(Object other) {
                boolean equals;
                if (this != other) {
                    if (other instanceof Request) {
                        Request request = (Request) other;
                        equals = Objects.equals(this.tx, request.tx) && Objects.equals(this.currency, request.currency);
                    } else {
                        equals = false;
                    }
                } else {
                    equals = true;
                }
                return equals;
            }
        }


        /**
         * Holds a string resource id; TxItemsMapper passes R.string values such as summary and
         * details. Two titles are equal exactly when their ids match.
         */
        public final static class TitleItem extends TxDetailDataSource.TxItem {
            public final int title;

            public TitleItem(int title) {
                super();
                this.title = title;
            }

            public String toString() {
                return "Title(title=" + this.title + ")";
            }

            public int hashCode() {
                return Integer.hashCode(this.title);
            }

            public boolean equals(Object other) {
                boolean equals;
                if (this != other) {
                    if (other instanceof TitleItem) {
                        TitleItem titleItem = (TitleItem) other;
                        equals = this.title == titleItem.title;
                    } else {
                        equals = false;
                    }
                } else {
                    equals = true;
                }
                return equals;
            }
        }


        /**
         * Carries no data: every AdsManageItem equals every other one and all hash to 0, and
         * toString prints null for nativeAdsManager.
         */
        public final static class AdsManageItem extends TxDetailDataSource.TxItem {

            public AdsManageItem() {
                super();
            }

            public String toString() {
                return "AdsManage(nativeAdsManager=" + null + ")";
            }

            public int hashCode() {
                return 0;
            }

            public boolean equals(Object other) {
                return this == other || other instanceof AdsManageItem;
            }
        }


        /**
         * Wraps the ad view built by TxItemsMapper; equality and hash follow AdsItemView's own
         * equals and hashCode, with a null adsItem hashing to 0.
         */
        public final static class AdsItem2 extends TxDetailDataSource.TxItem {
            public final AdsItemView adsItem;

            public AdsItem2(AdsItemView adsItem) {
                super();
                this.adsItem = adsItem;
            }

            public String toString() {
                return "Ads(adsItem=" + this.adsItem + ")";
            }

            public int hashCode() {
                AdsItemView item = this.adsItem;
                return item != null ? item.hashCode() : 0;
            }

            public boolean equals(Object other) {
                boolean equals;
                if (this != other) {
                    if (other instanceof AdsItem2) {
                        AdsItem2 adsItem = (AdsItem2) other;
                        equals = Objects.equals(this.adsItem, adsItem.adsItem);
                    } else {
                        equals = false;
                    }
                } else {
                    equals = true;
                }
                return equals;
            }
        }


        /**
         * One row per transaction input; TxItemsMapper sets position to the input's 0-based index
         * and type to the BTC network ticker.
         */
        public final static class InputItem extends TxDetailDataSource.TxItem {
            public final int position;
            public final InputsItem inputsItem;
            /**
             * Not final but part of hashCode and equals, so it must stay unchanged while the item
             * is a key in a hash-based set or map.
             */
            public String type;

            public InputItem(int position, InputsItem inputsItem, String type) {
                super();
                this.position = position;
                this.inputsItem = inputsItem;
                this.type = type;
            }

            public String toString() {
                return "Input(position=" + this.position + ", inputsItem=" + this.inputsItem + ", type=" + this.type
                    + ")";
            }

            /**
             * Folds position, inputsItem and type with factor 31, nulls counting as 0. Example:
             * position 2 with null inputsItem and type gives (2 * 31 + 0) * 31 + 0 = 1922.
             */
            public int hashCode() {
                int result = Integer.hashCode(this.position);
                InputsItem item = this.inputsItem;
                result = result * 31 + (item != null ? item.hashCode() : 0);
                String itemType = this.type;
                return result * 31 + (itemType != null ? itemType.hashCode() : 0);
            }

            /**
             * Equal only when position, inputsItem and type all match; two null fields count as
             * matching.
             */
            public boolean equals(Object other) {
                boolean equals;
                if (this != other) {
                    if (other instanceof InputItem) {
                        InputItem inputItem = (InputItem) other;
                        if (this.position == inputItem.position && Objects
                            .equals(this.inputsItem, inputItem.inputsItem)
                            && Objects.equals(this.type, inputItem.type)) {
                            equals = true;
                            return equals;
                        }
                    }

                    equals = false;
                } else {
                    equals = true;
                }

                return equals;
            }
        }


        /**
         * One row per transaction output, filled by TxItemsMapper like InputItem but from the
         * outputs list.
         */
        public final static class OutputItem extends TxDetailDataSource.TxItem {
            public final int position;
            public final OutputsItem outputsItem;
            public String type;

            public OutputItem(int position, OutputsItem outputsItem, String type) {
                super();
                this.position = position;
                this.outputsItem = outputsItem;
                this.type = type;
            }

            public String toString() {
                return "Output(position=" + this.position + ", outputsItem=" + this.outputsItem + ", type=" + this.type
                    + ")";
            }

            /**
             * Same formula as InputItem.hashCode, so an InputItem and an OutputItem with the same
             * position, type and null item share a hash; equals still tells them apart by class.
             */
            public int hashCode() {
                int result = Integer.hashCode(this.position);
                OutputsItem item = this.outputsItem;
                result = result * 31 + (item != null ? item.hashCode() : 0);
                String itemType = this.type;
                return result * 31 + (itemType != null ? itemType.hashCode() : 0);
            }

            public boolean equals(Object other) {
                boolean equals;
                if (this != other) {
                    if (other instanceof OutputItem) {
                        OutputItem outputItem = (OutputItem) other;
                        if (this.position == outputItem.position && Objects
                            .equals(this.outputsItem, outputItem.outputsItem)
                            && Objects.equals(this.type, outputItem.type)) {
                            equals = true;
                            return equals;
                        }
                    }

                    equals = false;
                } else {
                    equals = true;
                }

                return equals;
            }
        }


        /**
         * The transaction facts row. TxItemsMapper fills totalInput and totalOutput as satoshi
         * sums divided by 100000000, feeByte as fee / size, and feeWeight as fee / weight. It sets
         * size as decimal text and value from the response's amount string.
         */
        public final static class DetailsItem extends TxDetailDataSource.TxItem {
            public final String hash;
            public final String time;
            public final Integer block;
            public final Integer confirmations;
            public final Double totalInput;
            public final Double totalOutput;
            public final Double fee;
            public final Double feeByte;
            public final Integer weight;
            public final String size;
            public final Double feeWeight;
            public final String value;
            /**
             * Not final yet used by hashCode and equals; keep it unchanged while the item is in a
             * hash-based collection.
             */
            public String type;

            public DetailsItem(String hash, String time, Integer block,
                               Integer confirmations, Double totalInput,
                               Double totalOutput, Double fee, Double feeByte,
                               Integer weight, String size,
                               Double feeWeight, String value, String type) {
                super();
                this.hash = hash;
                this.time = time;
                this.block = block;
                this.confirmations = confirmations;
                this.totalInput = totalInput;
                this.totalOutput = totalOutput;
                this.fee = fee;
                this.feeByte = feeByte;
                this.weight = weight;
                this.size = size;
                this.feeWeight = feeWeight;
                this.value = value;
                this.type = type;
            }

            public String toString() {
                return "Details(hash=" + this.hash + ", time=" + this.time + ", block=" + this.block + ", confirmation="
                    + this.confirmations + ", totalInput=" + this.totalInput + ", totalOuput=" + this.totalOutput
                    + ", fee=" + this.fee + ", feeByte=" + this.feeByte + ", weight=" + this.weight + ", size=" + this.size
                    + ", feeWeight=" + this.feeWeight + ", value=" + this.value + ", type=" + this.type + ")";
            }

            /**
             * Folds all 13 fields in declaration order, multiplying the running value by 31 before
             * adding each field's hash, with a null field adding 0.
             */
            public int hashCode() {
                String text = this.hash;
                int result = text != null ? text.hashCode() : 0;
                text = this.time;
                result = result * 31 + (text != null ? text.hashCode() : 0);
                Integer number = this.block;
                result = result * 31 + (number != null ? number.hashCode() : 0);
                number = this.confirmations;
                result = result * 31 + (number != null ? number.hashCode() : 0);
                Double amount = this.totalInput;
                result = result * 31 + (amount != null ? amount.hashCode() : 0);
                amount = this.totalOutput;
                result = result * 31 + (amount != null ? amount.hashCode() : 0);
                amount = this.fee;
                result = result * 31 + (amount != null ? amount.hashCode() : 0);
                amount = this.feeByte;
                result = result * 31 + (amount != null ? amount.hashCode() : 0);
                number = this.weight;
                result = result * 31 + (number != null ? number.hashCode() : 0);
                text = this.size;
                result = result * 31 + (text != null ? text.hashCode() : 0);
                amount = this.feeWeight;
                result = result * 31 + (amount != null ? amount.hashCode() : 0);
                text = this.value;
                result = result * 31 + (text != null ? text.hashCode() : 0);
                text = this.type;
                return result * 31 + (text != null ? text.hashCode() : 0);
            }

            /**
             * Compares all 13 fields with Objects.equals; Double fields follow Double.equals, so
             * two NaN fees are equal while 0.0 and -0.0 are not.
             */
            public boolean equals(Object other) {
                boolean equals;
                if (this != other) {
                    if (other instanceof DetailsItem) {
                        DetailsItem details = (DetailsItem) other;
                        if (Objects.equals(this.hash, details.hash) && Objects
                            .equals(this.time, details.time) && Objects
                            .equals(this.block, details.block) && Objects
                            .equals(this.confirmations, details.confirmations) && Objects
                            .equals(this.totalInput, details.totalInput) && Objects
                            .equals(this.totalOutput, details.totalOutput) && Objects
                            .equals(this.fee, details.fee) && Objects
                            .equals(this.feeByte, details.feeByte) && Objects
                            .equals(this.weight, details.weight) && Objects
                            .equals(this.size, details.size) && Objects
                            .equals(this.feeWeight, details.feeWeight) && Objects
                            .equals(this.value, details.value) && Objects
                            .equals(this.type, details.type)) {
                            equals = true;
                            return equals;
                        }
                    }

                    equals = false;
                } else {
                    equals = true;
                }

                return equals;
            }
        }


        /**
         * The summary row; inputs and outputs are the lists from the response, and equality
         * compares them element by element through List.equals.
         */
        public final static class SummaryItem extends TxDetailDataSource.TxItem {
            public final String hash;
            public final Long date;
            public final List<InputsItem> inputs;
            public final List<OutputsItem> outputs;
            public final Double fee;
            public final Double amount;
            /**
             * Mutable, like type, yet both feed hashCode and equals; changing either alters the
             * item's hash.
             */
            public int confirmations;
            public String type;

            public SummaryItem(String hash, Long date, List<InputsItem> inputs,
                               List<OutputsItem> outputs, Double fee, Double amount,
                               int confirmations, String type) {
                super();
                this.hash = hash;
                this.date = date;
                this.inputs = inputs;
                this.outputs = outputs;
                this.fee = fee;
                this.amount = amount;
                this.confirmations = confirmations;
                this.type = type;
            }

            public String toString() {
                return "Summary(hash=" + this.hash + ", date=" + this.date + ", from=" + this.inputs + ", to="
                    + this.outputs + ", fee=" + this.fee + ", amount=" + this.amount + ", confirmation="
                    + this.confirmations + ", type=" + this.type + ")";
            }

            /**
             * Same 31-fold as DetailsItem over hash, date, inputs, outputs, fee, amount,
             * confirmations and type. All null fields with confirmations 0 hash to 0.
             */
            public int hashCode() {
                String text = this.hash;
                int result = text != null ? text.hashCode() : 0;
                Long time = this.date;
                result = result * 31 + (time != null ? time.hashCode() : 0);
                List items = this.inputs;
                result = result * 31 + (items != null ? items.hashCode() : 0);
                items = this.outputs;
                result = result * 31 + (items != null ? items.hashCode() : 0);
                Double value = this.fee;
                result = result * 31 + (value != null ? value.hashCode() : 0);
                value = this.amount;
                result = result * 31 + (value != null ? value.hashCode() : 0);
                result = result * 31 + Integer.hashCode(this.confirmations);
                text = this.type;
                return result * 31 + (text != null ? text.hashCode() : 0);
            }

            public boolean equals(Object other) {
                boolean equals;
                if (this != other) {
                    if (other instanceof SummaryItem) {
                        SummaryItem summary = (SummaryItem) other;
                        if (Objects.equals(this.hash, summary.hash) && Objects.equals(this.date, summary.date)
                            && Objects.equals(this.inputs, summary.inputs)
                            && Objects.equals(this.outputs, summary.outputs)
                            && Objects.equals(this.fee, summary.fee)
                            && Objects.equals(this.amount, summary.amount)
                            && this.confirmations == summary.confirmations && Objects
                            .equals(this.type, summary.type)) {
                            equals = true;
                            return equals;
                        }
                    }

                    equals = false;
                } else {
                    equals = true;
                }

                return equals;
            }
        }
    }

    /**
     * Pairs the block count with the transaction response from one zip in h; TxItemsMapper reads
     * blockCount to compute confirmations.
     */
    public final static class BtcTxBundle {
        public final int blockCount;
        public final TransactionsResponse transactionsResponse;

        public BtcTxBundle(int blockCount, TransactionsResponse transactionsResponse) {
            this.blockCount = blockCount;
            this.transactionsResponse = transactionsResponse;
        }

        public String toString() {
            return "ZipBtcTx(blockCount=" + this.blockCount + ", transactionsResponse=" + this.transactionsResponse
                + ")";
        }

        /**
         * Example: blockCount 5 with a null response gives 5 * 31 + 0 = 155.
         */
        public int hashCode() {
            int result = Integer.hashCode(this.blockCount);
            TransactionsResponse response = this.transactionsResponse;
            return result * 31 + (response != null ? response.hashCode() : 0);
        }

        public boolean equals(Object other) {
            boolean equals;
            if (this != other) {
                if (other instanceof BtcTxBundle) {
                    BtcTxBundle bundle = (BtcTxBundle) other;
                    if (this.blockCount == bundle.blockCount && Objects
                        .equals(this.transactionsResponse, bundle.transactionsResponse)) {
                        equals = true;
                        return equals;
                    }
                }

                equals = false;
            } else {
                equals = true;
            }

            return equals;
        }
    }

    /**
     * The composite goes both to the base constructor and to compositeDisposable3, so both refer
     * to one instance.
     */
    public TxDetailDataSource(BlockchainExplorerApi api, CompositeDisposable compositeDisposable,
                              TxItem.Request request, ViewState nativeAdsManager) {
        super(compositeDisposable);
        this.api = api;
        this.compositeDisposable3 = compositeDisposable;
        this.request = request;
        this.nativeAdsManager = nativeAdsManager;
    }

    /**
     * Returns 0 for any item, so all rows share one key.
     */
    @Override
    public Integer e(TxItem txItem) {
        return 0;
    }

    @Override
    public void f(m1.w.j.d_2<Integer> params, m1.w.j.a<TxItem> callback) {
        // Everything is delivered by loadInitial.
    }

    /**
     * Runs one full load: both requests, the bundle, the amount, the mapping to rows and the
     * result delivery. Every call, a retry included, issues both network requests again.
     */
    @Override
    public void h(m1.w.j.c<Integer> params,
                  m1.w.j.b<TxItem> callback) {
        super.h(params, callback);
        // The block count comes from a fixed URL, independent of request.
        Observable<Integer> blockCountObservable = api.fetchInteger("https://blockchain.info/q/getblockcount");
        Observable<TransactionsResponse> transactionObservable = api.getTransaction(request.tx);

        // zip waits for one value from each source and pairs them in order; an error from either
        // source ends the stream with that error. The zero delay still moves emission onto
        // RxJava's computation scheduler, so the flatMap runs there.
        final Observable loaded = t.f(
            Observable
                .zip(
                    blockCountObservable,
                    transactionObservable,
                    new TxBundleAdapter(
                        TxBundleFunction.INSTANCE
                    )
                )
                .delay(0, TimeUnit.MILLISECONDS)
                .flatMap(new Function() {
                    // Receives each BtcTxBundle, computes the amount and returns the inner
                    // Observable whose String result TxItemsMapper turns into rows.
                    @Override
                    public Object apply(Object o) {
                        // The cast holds because the zip combiner, TxBundleAdapter, returns
                        // BtcTxBundle values.
                        BtcTxBundle bundle = (BtcTxBundle) o;
                        List outputs = bundle.transactionsResponse.getOutputs();
                        // Sum of all positive output values.
                        long amount = 0L;
                        // Example: positive values 3000 and 5000 give 8000. Null or
                        // non-positive values are skipped, and a null outputs list leaves the
                        // value at 0.
                        if (outputs != null) {
                            for (Iterator iterator = ((i0.u.k) i0.u.g.e(outputs)).iterator(); iterator.hasNext();) {
                                OutputsItem item = (OutputsItem) iterator.next();
                                if (item.getValue() != null && item.getValue() > 0L) {
                                    amount += item.getValue().longValue();
                                }
                            }
                        }
                        // A null time is passed as null; otherwise it is multiplied by 1000, e.g.
                        // 1234 becomes 1234000, the same factor TxItemsMapper applies before
                        // formatting.
                        Long time = bundle.transactionsResponse.getTime();
                        // TxItemsMapper gets this source and the bundle, so it can read
                        // nativeAdsManager and the transaction data when the String arrives.
                        return t.d0(api, amount, request.currency,
                            time != null ? Long.valueOf(time.longValue() * 1000) : null, false, false, 24, null)
                            .f(new TxItemsMapper(TxDetailDataSource.this, bundle));
                    }
                })
        );

        // Bound to this call's callback, so results go to the request that started the load.
        Function1 successAction = new LoadSuccess(callback);

        // LoadFailure keeps this call's params and callback, so a stored retry repeats the same
        // request.
        Disposable disposable = p1.a.p.g.a.b(loaded, new LoadFailure(this, params, callback), null, successAction, 2);
        // Adding the Disposable to the composite ties the load's lifetime to it.
        this.compositeDisposable3.add(disposable);
    }

    /**
     * A static class that holds its owner explicitly; LoadRetryAction reads owner, params and
     * callback directly, so these fields must stay reachable from it.
     */
    static final class LoadFailure implements Function1 {
        final TxDetailDataSource owner;
        final m1.w.j.c<Integer> params;
        final m1.w.j.b<TxItem> callback;

        LoadFailure(TxDetailDataSource owner, m1.w.j.c<Integer> params,
                    m1.w.j.b<TxItem> callback) {
            this.owner = owner;
            this.params = params;
            this.callback = callback;
        }

        @Override
        public Object invoke(Object error) {
            // The error must be a Throwable; its message may be null, and that null goes to
            // setFailedState as is.
            owner.setFailedState(((Throwable) error).getMessage());
            // The stored LoadRetryAction wraps this same LoadFailure, so running it calls owner.h
            // with the original params and callback and issues both requests again.
            owner.setCompletionAction((Action) (new LoadRetryAction(this)));
            return Unit.INSTANCE;
        }
    }

    /**
     * An inner class, so it reaches the enclosing source through TxDetailDataSource.this.
     */
    private final class LoadSuccess implements Function1 {
        private final m1.w.j.b<TxItem> callback;

        LoadSuccess(m1.w.j.b<TxItem> callback) {
            this.callback = callback;
        }

        @Override
        public Object invoke(Object result) {
            // The result must be a List, as TxItemsMapper produces; anything else throws
            // ClassCastException.
            List items = (List) result;
            // Clearing the completion action first drops any retry stored by an earlier
            // LoadFailure before the state turns to success.
            TxDetailDataSource.this.setCompletionAction((Action) null);
            TxDetailDataSource.this.setSuccessState();
            callback.a(items);
            return Unit.INSTANCE;
        }
    }
}
