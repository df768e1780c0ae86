// Stand-in for io.reactivex.rxjava3.core.Observable under its obfuscated name: e = flatMap,
// f = map, c = distinctUntilChanged, b = delay, g = subscribe(onNext, onError, onComplete);
// static k, j, i = zip of two, three, four sources.
package p1.a.p.b;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function3;
import io.reactivex.rxjava3.functions.Function4;

import java.util.concurrent.TimeUnit;

public class h<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public h(ObservableSource<T> source) {
        this.source = source;
    }

    public static <T> h<T> of(ObservableSource<T> source) {
        return source instanceof h ? (h<T>) source : new h<>(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe((Observer) observer);
    }

    public <R> h<R> e(Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        return of(flatMap(mapper));
    }

    public <R> h<R> f(Function<? super T, ? extends R> mapper) {
        return of(map(mapper));
    }

    public h<T> c() {
        return of(distinctUntilChanged());
    }

    public h<T> b(long time, TimeUnit unit) {
        return of(delay(time, unit));
    }

    /**
     * Like Completable.a, hands back a new wrapper around the library's disposable, not the object
     * the library's subscribe returns.
     */
    public p1.a.p.c.b g(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return p1.a.p.f.b.a.wrap(subscribe(onNext, onError, onComplete));
    }

    public static <T1, T2, R> h<R> k(ObservableSource<? extends T1> source1, ObservableSource<? extends T2> source2,
            BiFunction<? super T1, ? super T2, ? extends R> zipper) {
        return of(Observable.zip(source1, source2, zipper));
    }

    public static <T1, T2, T3, R> h<R> j(ObservableSource<? extends T1> source1,
            ObservableSource<? extends T2> source2, ObservableSource<? extends T3> source3,
            Function3<? super T1, ? super T2, ? super T3, ? extends R> zipper) {
        return of(Observable.zip(source1, source2, source3, zipper));
    }

    public static <T1, T2, T3, T4, R> h<R> i(ObservableSource<? extends T1> source1,
            ObservableSource<? extends T2> source2, ObservableSource<? extends T3> source3,
            ObservableSource<? extends T4> source4,
            Function4<? super T1, ? super T2, ? super T3, ? super T4, ? extends R> zipper) {
        return of(Observable.zip(source1, source2, source3, source4, zipper));
    }
}
