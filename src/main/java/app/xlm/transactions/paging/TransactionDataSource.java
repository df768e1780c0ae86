/*
 * Paged source of XLM transactions: h loads the first page, and f loads each later page while
 * pagingToken, the cursor both loads overwrite from every response, is non-empty. Each load calls
 * t.a0 on the api, maps the XLMTransactionResponse into DataSource items, runs the result through
 * t.f and subscribes an error and a success handler, adding the subscription to
 * compositeDisposable via Outlines.addTo. Success hands the page to the callback and clears the
 * completion action; failure stores a completion action that repeats the same load. Only the first
 * page can carry an ad item, and only for a Loaded source.
 */
package app.xlm.transactions.paging;

import com.blockchain.android.model.xlm.Embedded;
import com.blockchain.android.model.xlm.RecordsItem;
import com.blockchain.android.model.xlm.XLMTransactionResponse;

import app.data.livedata.DataSource;
import app.explorer.state.ViewState;
import app.market.socket.XlmApi;
import app.paging.BasePagingSource;
import app.paging.NetworkState;

import i0.s;

import java.util.ArrayList;
import java.util.List;

import m1.e0.t;

import app.outline.Outlines;

import p1.a.p.b.h;

public final class TransactionDataSource extends BasePagingSource {

    /**
     * Empty means no next page: it starts empty, so f does nothing until h stores a token, and any
     * response lacking embedded records, a chosen record or that record's token resets it to
     * empty.
     */
    public String pagingToken = "";
    public final XlmApi api;
    /**
     * Fixed at construction; only a ViewState.Loaded value makes h insert an ad.
     */
    public final ViewState source;
    public final p1.a.p.c.a compositeDisposable;

    public TransactionDataSource(final XlmApi api,
                                 final p1.a.p.c.a compositeDisposable,
                                 final ViewState source) {
        super(compositeDisposable);

        this.api = api;
        this.compositeDisposable = compositeDisposable;
        this.source = source;
    }

    @Override
    public void f(final m1.w.j.d_2 params, final m1.w.j.a callback) {
        // No further page to load
        if (pagingToken.equals("")) {
            // The callback is not invoked and networkState is left untouched in this case.
            return;
        }

        networkState.n(NetworkState.RUNNING);
        // Differs from h's request in passing params.a, cast to String, instead of null, and 1
        // instead of 3 as the fifth argument; both pass 15.
        final h request =
                t.a0(this.api, null, (String) params.a, 15, 1, null)
                        /*
                         * Convert items in blockchain type into internal type
                         */
                        .f(o -> {
                            XLMTransactionResponse body = (XLMTransactionResponse) o;
                            final List<DataSource> items = new ArrayList<>();

                            /* SAVE NEXT CURSOR */
                            Embedded embedded = body.getEmbedded();
                            List<RecordsItem> records;
                            RecordsItem last;
                            String token;
                            // Stops at the first null among embedded, records, the record F picks
                            // or its token; e.g. records whose picked record has a null token set
                            // pagingToken to empty, so the next f returns at once.
                            if (embedded == null || (records = embedded.getRecords()) == null
                                    || (last = i0.u.g.F(records)) == null
                                    || (token = last.getPagingToken()) == null) {
                                token = "";
                            }
                            // Written inside the mapper, so a failure after mapping still leaves
                            // the new cursor in place.
                            pagingToken = token;

                            Embedded embeddedItems = body.getEmbedded();
                            if (embeddedItems != null) {
                                List<RecordsItem> recordItems = embeddedItems.getRecords();
                                if (recordItems != null) {
                                    // One TransactionItem per record in response order; missing
                                    // embedded or records gives an empty page.
                                    for (RecordsItem record : recordItems) {
                                        items.add(new DataSource.TransactionItem(record));
                                    }
                                }
                            }

                            return items;
                        })
                        /* FILTER DUPLICATED ITEMS */
                        .c();
        final h converted = t.f(request);

        p1.a.p.c.b disposable = p1.a.p.g.a.b(converted,
                /* ERROR */
                o -> {
                    Throwable exception = (Throwable) o;
                    // Unlike h, failures here go to Outlines.postError with networkState rather
                    // than setFailedState.
                    Outlines.postError(exception, NetworkState.Companion, networkState);
                    // The retry captures the same params and callback, so it asks for the same
                    // cursor again.
                    setCompletionAction(() -> f(params, callback));
                    return s.a;
                },
                null,
                /* SUCCESS */
                o -> {
                    List contents = (List) o;
                    // SUCCESS is set before callback.a receives the page, and the stored retry is
                    // cleared afterwards.
                    networkState.n(NetworkState.SUCCESS);
                    callback.a(contents);
                    setCompletionAction(null);
                    return s.a;
                }, 2);
        Outlines.addTo(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }

    @Override
    public void h(final m1.w.j.c params, final m1.w.j.b callback) {
        // The superclass h runs first, then the first page is requested with a null cursor, so any
        // pagingToken from earlier loads plays no part in this request.
        super.h(params, callback);

        //first load network data and then adds ad to the first position of the list.
        final h request =
                t.a0(this.api, null, null, 15, 3, null)

                        /*
                         * Convert items in blockchain type into internal type
                         */
                        .f(o -> {
                            XLMTransactionResponse body = (XLMTransactionResponse) o;
                            final List<DataSource> items = new ArrayList<>();

                            /* SAVE NEXT CURSOR */
                            Embedded embedded = body.getEmbedded();
                            List<RecordsItem> records;
                            RecordsItem last;
                            String token;
                            if (embedded == null || (records = embedded.getRecords()) == null
                                    || (last = i0.u.g.F(records)) == null
                                    || (token = last.getPagingToken()) == null) {
                                token = "";
                            }
                            // Overwrites any cursor left by an earlier load, so a first-page
                            // reload restarts paging from this response.
                            pagingToken = token;

                            // Example: a Loaded source and three records give [ad, tx1, tx2, tx3];
                            // zero records give an empty list with no ad, because the ad is added
                            // only inside the loop when index is 0.
                            if (source instanceof ViewState.Loaded) {
                                Embedded embeddedItems = body.getEmbedded();
                                if (embeddedItems != null) {
                                    List<RecordsItem> recordItems = embeddedItems.getRecords();
                                    if (recordItems != null) {
                                        int index = 0;
                                        for (RecordsItem record : recordItems) {
                                            /*
                                             * first item in list index (0).
                                             */
                                            if (index == 0) {
                                                items.add(new DataSource.AdsItemView(((ViewState.Loaded) source).view));
                                            }
                                            items.add(new DataSource.TransactionItem(record));
                                            index++;
                                        }
                                    }
                                }
                            } else {
                                Embedded embeddedItems = body.getEmbedded();
                                if (embeddedItems != null) {
                                    List<RecordsItem> recordItems = embeddedItems.getRecords();
                                    if (recordItems != null) {
                                        for (RecordsItem record : recordItems) {
                                            items.add(new DataSource.TransactionItem(record));
                                        }
                                    }
                                }
                            }

                            return items;
                        })
                        /* FILTER DUPLICATED ITEMS */
                        .c();

        final h converted = t.f(request);

        p1.a.p.c.b disposable = p1.a.p.g.a.b(converted,
                /* ERROR */
                o -> {
                    Throwable exception = (Throwable) o;
                    // Only the exception message reaches the failed state; a null message is
                    // passed unchanged.
                    setFailedState(exception.getMessage());
                    // The stored retry reruns h itself with the original params and callback.
                    setCompletionAction(() -> h(params, callback));
                    return s.a;
                },
                null,
                /* SUCCESS */
                o -> {
                    List contents = (List) o;
                    setSuccessState();
                    callback.a(contents);
                    setCompletionAction(null);
                    return s.a;
                }, 2);
        Outlines.addTo(disposable, "$this$addTo", compositeDisposable, "compositeDisposable", disposable);
    }

    // Every item is keyed by the cursor of the last loaded page.
    @Override
    public Object e(Object item) {
        // The field is read at call time, so the key depends on whichever load last finished
        // mapping, not on the item passed in.
        return this.pagingToken;
    }
}
