// Stand-in for io.reactivex.rxjava3.internal.operators.observable.ObservableMap: ctor(source,
// mapper) = source.map(mapper).
package p1.a.p.f.e.c;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

public final class g<T, U> extends p1.a.p.b.h<U> {
    public g(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        // A null source or mapper throws NullPointerException here, because Observable.wrap and
        // map check them; the library's ObservableMap constructor stores both unchecked.
        super(Observable.wrap(source).map(mapper));
    }
}
