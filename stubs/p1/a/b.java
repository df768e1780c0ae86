// Stand-in for io.reactivex.Flowable (RxJava 2) under its obfuscated name: a Flowable over the
// library's publisher it holds.
package p1.a;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;

public class b<T> extends Flowable<T> {
    private final Publisher<T> source;

    public b(Publisher<T> source) {
        this.source = source;
    }

    public static <T> b<T> of(Publisher<T> source) {
        return source instanceof b ? (b<T>) source : new b<>(source);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe((Subscriber) subscriber);
    }
}
