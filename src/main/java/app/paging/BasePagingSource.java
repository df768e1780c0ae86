package app.paging;

import app.outline.Outlines;

import m1.e0.t;
import m1.r.g0;
import m1.w.j;

/**
 * Reports load progress through two live states and can run a stored loader again on request.
 */
public abstract class BasePagingSource<M, T> extends j<M, T> {

    public p1.a.p.b.b disposable;
    public final p1.a.p.c.a compositeDisposable;

    public final g0<NetworkState> networkState;
    public final g0<NetworkState> refreshState;

    public BasePagingSource(p1.a.p.c.a compositeDisposable) {
        super();
        this.compositeDisposable = compositeDisposable;
        networkState = new g0<>();
        refreshState = new g0<>();
    }

    // For the sources that are handed RxJava's own container: it is wrapped, not copied.
    public BasePagingSource(io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable) {
        this(new p1.a.p.c.a(compositeDisposable));
    }

    @Override
    public void g(j.d_2<M> params, j.a<T> callback) {}

    @Override
    public void h(j.c<M> params, j.b<T> callback) {
        // Both states go to running when this load starts; one of the onLoadInitialComplete
        // overloads must later end them.
        networkState.n(NetworkState.runningState);
        refreshState.n(NetworkState.runningState);
    }

    /**
     * Marks both states failed, carrying the given message.
     */
    public final void onLoadInitialComplete(String message) {
        networkState.n(NetworkState.Companion.failed(message));
        refreshState.n(NetworkState.Companion.failed(message));
    }

    public final void onLoadInitialComplete() {
        networkState.n(NetworkState.successState);
        refreshState.n(NetworkState.successState);
    }

    // Wraps the action so it can be run later by execLoader
    public final void addLoader(p1.a.p.e.a loader) {
        // A null loader clears the stored one, so execLoader then does nothing.
        disposable = loader != null ? new p1.a.p.f.e.a.a(loader) : null;
    }

    // The three members above under the names the data sources call them by.
    public final void setFailedState(String message) {
        onLoadInitialComplete(message);
    }

    public final void setSuccessState() {
        onLoadInitialComplete();
    }

    public final void setCompletionAction(p1.a.p.e.a loader) {
        completionAction = loader;
        addLoader(loader);
    }

    // For the sources whose retries are RxJava's own Action.
    public final void setCompletionAction(io.reactivex.rxjava3.functions.Action loader) {
        setCompletionAction(loader != null ? (p1.a.p.e.a) loader::run : null);
    }

    // The action last stored through setCompletionAction, for the sources that read and write it
    // as the property completionAction.
    private p1.a.p.e.a completionAction;

    public final p1.a.p.e.a getCompletionAction() {
        return completionAction;
    }

    // execLoader under the name the retry actions call
    public final void addDisposable() {
        execLoader();
    }

    public final void execLoader() {
        p1.a.p.b.b loader = disposable;
        if (loader != null) {
            // Errors are only printed; the subscription joins the composite, so it is disposed
            // along with it.
            p1.a.p.c.b subscription = t.e(loader).a(NoOpAction.INSTANCE, ErrorLogger.INSTANCE);
            Outlines.addTo(subscription, "$this$addTo", compositeDisposable, "compositeDisposable", subscription);
        }
    }
    /**
     * Runs the kept load again, if there is one.
     */
    public final void retry() {
        execLoader();
    }
}
