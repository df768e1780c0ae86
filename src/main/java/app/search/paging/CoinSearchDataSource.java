/*
 * Pages coin search results from the API and turns each response into a list of SearchItem rows. h
 * runs the first load and stores the response's next cursor and timestamp in nextPageCursor and
 * lastTimestamp. f sends those two fields back to fetch the following page, so h must run before
 * f. Both loads set loadState to RUNNING and then to SUCCESS or to the error (h also sets
 * refreshState), pass the mapped list to callback.a and add their subscription to the shared
 * compositeDisposable. On failure an error callback stores, through updateDisposable, a retry
 * action that repeats the same load.
 */
package app.search.paging;

import app.explorer.state.ViewState;
import app.market.socket.CoinbaseApi;
import app.paging.NetworkState;

import com.blockchain.android.model.coinbase.DataItem;
import com.blockchain.android.model.coinbase.Pagination;
import com.blockchain.android.model.coinbase.SearchCoinResponse;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import m1.e0.t;
import m1.r.g0;
import m1.w.j;

import p1.a.p.b.h;

public final class CoinSearchDataSource extends j {
  public final CoinbaseApi api;
  public final String baseUrl;
  /**
   * Set only by updateDisposable: null after a successful load, or a wrapper around the action
   * that repeats the load that just failed.
   */
  public p1.a.p.b.b currentDisposable;
  /**
   * Timestamp from the latest response's pagination, or an empty string when that response had
   * none; f sends it back together with nextPageCursor.
   */
  public String lastTimestamp = "";
  /**
   * Next-page cursor from the latest response; it is empty when that response had no pagination or
   * no next value. e also returns it as the key of every item.
   */
  public String nextPageCursor = "";
  public final p1.a.p.c.a compositeDisposable;
  /**
   * May be null; only a ViewState.Loaded value makes h put an ad row at the top of the first page.
   */
  public final ViewState searchFilter;
  /**
   * loadState is set by both loads, while refreshState is set only by h and its callbacks.
   */
  public final g0<NetworkState> loadState;
  public final g0<NetworkState> refreshState;

  /**
   * First load: params is used only to rebuild the request on retry; the request always asks for
   * 15 items with the same fixed filter and order arguments, and with no cursor.
   */
  @Override
  public void h(j.c params, j.b callback) {
    k.e(params, "params");
    k.e(callback, "callback");
    NetworkState runningState = NetworkState.RUNNING;
    this.loadState.n(runningState);
    this.refreshState.n(runningState);
    // The mapping step stores the cursor and timestamp before building the rows, so both fields
    // are already set when the success callback passes the list on.
    h searchSingle = this.api.searchAssetsList("all", "day", "rank", "asc", 15, true, this.baseUrl).b(0, TimeUnit.MILLISECONDS).f(new p1.a.p.e.g() {
      @Override
      public Object a(Object o) {
        SearchCoinResponse response = (SearchCoinResponse) o;
        Pagination pagination = response.getPagination();
        String timestampValue = "";
        String nextStartingAfter;
        // A missing pagination and a missing next value both give an empty cursor; for example, a
        // last page that has pagination but no next value sets nextPageCursor to "".
        if (pagination == null || (nextStartingAfter = pagination.getNextStartingAfter()) == null) {
          nextStartingAfter = "";
        }
        CoinSearchDataSource.this.nextPageCursor = nextStartingAfter;
        Pagination currentPagination = response.getPagination();
        if (currentPagination != null) {
          String timestamp = currentPagination.getTimestamp();
          if (timestamp != null) {
            timestampValue = timestamp;
          }
        }
        CoinSearchDataSource.this.lastTimestamp = timestampValue;
        ArrayList<SearchItem> list = new ArrayList<>();
        ViewState filter = CoinSearchDataSource.this.searchFilter;
        // The null check is already covered by instanceof. With a Loaded filter, one AdsItemView
        // built from its view comes first and then every coin, so 15 coins give 16 rows.
        if (filter != null && filter instanceof ViewState.Loaded) {
          List<DataItem> data = response.getData();
          if (data != null) {
            i0.c0.h sequence = i0.u.g.e(data);
            int index = 0;
            for (Iterator iterator = ((i0.u.k) sequence).iterator(); iterator.hasNext();) {
              Object next = iterator.next();
              int nextIndex = index + 1;
              // index can only go negative after more than Integer.MAX_VALUE items; then b0 is
              // called and throw null raises a NullPointerException.
              if (index < 0) {
                i0.u.g.b0();
                throw null;
              }
              DataItem item = (DataItem) next;
              // the ad is shown before the first coin
              if (index == 0) {
                list.add(new SearchItem.AdsItemView(((ViewState.Loaded) CoinSearchDataSource.this.searchFilter).view));
              }
              list.add(new SearchItem.DataSearchItem(item));
              index = nextIndex;
            }
          }
        } else {
          List<DataItem> data = response.getData();
          if (data != null) {
            for (DataItem item : data) {
              list.add(new SearchItem.DataSearchItem(item));
            }
          }
        }
        return list;
      }
    });
    k.d(searchSingle, "api.searchCoinRx(\n      …return@map list\n        }");
    h searchAsync = t.f(searchSingle);
    LoadInitialSuccessCallback successCallback = new LoadInitialSuccessCallback(callback);
    // The error callback is passed before the success callback; both capture this source, and the
    // error callback also keeps params, so that a retry can call h again.
    p1.a.p.c.b disposable = p1.a.p.g.a.b(searchAsync, new LoadInitialErrorCallback(params, callback), null, successCallback, 2);
    d.c.b.a.a.j0(disposable, "$this$addTo", this.compositeDisposable, "compositeDisposable", disposable);
  }

  /**
   * Loading before a key only checks its arguments; it neither requests data nor calls callback.
   */
  @Override
  public void g(j.d_2 params, j.a callback) {
    k.e(params, "params");
    k.e(callback, "callback");
  }

  /**
   * Next page: when params.a is empty the method returns with no request and no callback.
   * Otherwise only loadState goes to RUNNING.
   */
  @Override
  public void f(j.d_2 params, j.a callback) {
    k.e(params, "params");
    k.e(callback, "callback");
    if (((CharSequence) params.a).length() == 0) {
      return;
    }
    this.loadState.n(NetworkState.RUNNING);
    // The cursor comes from the field set by the previous response, not from params.a, which
    // serves only for the empty check above.
    h searchSingle = this.api.searchAssetsPaged("all", "day", "rank", "asc", 15, true, this.baseUrl, this.nextPageCursor, this.lastTimestamp).f(new p1.a.p.e.g() {
      @Override
      public Object a(Object o) {
        SearchCoinResponse response = (SearchCoinResponse) o;
        Pagination pagination = response.getPagination();
        String timestampValue = "";
        String nextStartingAfter;
        if (pagination == null || (nextStartingAfter = pagination.getNextStartingAfter()) == null) {
          nextStartingAfter = "";
        }
        CoinSearchDataSource.this.nextPageCursor = nextStartingAfter;
        Pagination currentPagination = response.getPagination();
        if (currentPagination != null) {
          String timestamp = currentPagination.getTimestamp();
          if (timestamp != null) {
            timestampValue = timestamp;
          }
        }
        CoinSearchDataSource.this.lastTimestamp = timestampValue;
        ArrayList<SearchItem> list = new ArrayList<>();
        List<DataItem> data = response.getData();
        // Null or empty data gives an empty list; 15 returned items yield 14 rows, and a one-item
        // page yields none.
        if (data != null && !data.isEmpty()) {
          // the first item of a following page is skipped
          List<DataItem> items = data.subList(1, response.getData().size());
          if (items != null) {
            for (DataItem item : items) {
              list.add(new SearchItem.DataSearchItem(item));
            }
          }
        }
        return list;
      }
    });
    k.d(searchSingle, "api.searchCoin(\n        …return@map list\n        }");
    h searchAsync = t.f(searchSingle);
    LoadAfterSuccessCallback successCallback = new LoadAfterSuccessCallback(callback);
    p1.a.p.c.b disposable = p1.a.p.g.a.b(searchAsync, new LoadAfterErrorCallback(params, callback), null, successCallback, 2);
    d.c.b.a.a.j0(disposable, "$this$addTo", this.compositeDisposable, "compositeDisposable", disposable);
  }

  /**
   * Every item gets the same key, the cursor from the most recent response, whatever the item is.
   */
  @Override
  public Object e(Object item) {
    k.e((SearchItem) item, "item");
    return this.nextPageCursor;
  }

  /**
   * searchFilter may be null; baseUrl is passed to every request made by h and f.
   */
  public CoinSearchDataSource(CoinbaseApi api, p1.a.p.c.a compositeDisposable, String baseUrl, ViewState searchFilter) {
    super();
    k.e(api, "api");
    k.e(compositeDisposable, "compositeDisposable");
    k.e(baseUrl, "base");
    this.api = api;
    this.compositeDisposable = compositeDisposable;
    this.baseUrl = baseUrl;
    this.searchFilter = searchFilter;


    this.loadState = new g0<>();
    this.refreshState = new g0<>();
  }

  /**
   * Called with null after each success and with a retry action after each failure, so
   * currentDisposable reflects only the latest load.
   */
  public static final void updateDisposable(CoinSearchDataSource source, p1.a.p.e.a retryAction) {
    if (retryAction == null) {
      source.currentDisposable = null;
    } else {
      source.currentDisposable = new p1.a.p.f.e.a.a(retryAction);
    }

  }

  /**
   * Sets both state holders to SUCCESS before passing the mapped list to callback.a, then clears
   * the stored retry action.
   */
  final class LoadInitialSuccessCallback extends m implements Function1 {
    final j.b callback;

    LoadInitialSuccessCallback(j.b callback) {
      super(1);
      this.callback = callback;
    }

    @Override
    public Object f(Object o) {
      List list = (List) o;
      NetworkState successState = NetworkState.SUCCESS;
      CoinSearchDataSource.this.loadState.n(successState);
      CoinSearchDataSource.this.refreshState.n(successState);
      j.a resultCallback = callback;
      k.d(list, "it");
      resultCallback.a(list);
      CoinSearchDataSource.updateDisposable(CoinSearchDataSource.this, null);
      return s.a;
    }
  }

  /**
   * Reports the throwable to both state holders through q0 and stores a LoadInitialRunnable that
   * calls h again with the same params and callback.
   */
  final class LoadInitialErrorCallback extends m implements Function1 {
    final CoinSearchDataSource outer;
    final j.c params;
    final j.b callback;

    LoadInitialErrorCallback(j.c params, j.b callback) {
      super(1);
      // outer is kept as a field so that LoadInitialRunnable, a separate class, can call h on this
      // source.
      this.outer = CoinSearchDataSource.this;
      this.params = params;
      this.callback = callback;
    }

    @Override
    public Object f(Object o) {
      Throwable error = (Throwable) o;
      k.e(error, "it");
      NetworkState.Companion companion = NetworkState.Companion;
      d.c.b.a.a.q0(error, companion, outer.loadState);
      d.c.b.a.a.q0(error, companion, outer.refreshState);
      CoinSearchDataSource.updateDisposable(outer, new LoadInitialRunnable(this));
      return s.a;
    }
  }

  /**
   * Unlike LoadInitialSuccessCallback, it sets only loadState to SUCCESS; refreshState keeps the
   * value h left there.
   */
  final class LoadAfterSuccessCallback extends m implements Function1 {
    final j.a callback;

    LoadAfterSuccessCallback(j.a callback) {
      super(1);
      this.callback = callback;
    }

    @Override
    public Object f(Object o) {
      List list = (List) o;
      CoinSearchDataSource.this.loadState.n(NetworkState.SUCCESS);
      j.a resultCallback = callback;
      k.d(list, "it");
      resultCallback.a(list);
      CoinSearchDataSource.updateDisposable(CoinSearchDataSource.this, null);
      return s.a;
    }
  }

  /**
   * Only loadState receives the error. A failed response never updated the cursor fields, so the
   * LoadAfterRunnable retry calls f with the same nextPageCursor and lastTimestamp.
   */
  final class LoadAfterErrorCallback extends m implements Function1 {
    final CoinSearchDataSource outer;
    final j.d_2 params;
    final j.a callback;

    LoadAfterErrorCallback(j.d_2 params, j.a callback) {
      super(1);
      this.outer = CoinSearchDataSource.this;
      this.params = params;
      this.callback = callback;
    }

    @Override
    public Object f(Object o) {
      Throwable error = (Throwable) o;
      k.e(error, "it");
      d.c.b.a.a.q0(error, NetworkState.Companion, outer.loadState);
      CoinSearchDataSource.updateDisposable(outer, new LoadAfterRunnable(this));
      return s.a;
    }
  }
}
