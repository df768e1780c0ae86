// Stand-in for io.reactivex.processors.BehaviorProcessor (RxJava 2) under its obfuscated name:
// d = onNext. The library's class is final, so this holds it, and is itself a Flowable of it (what
// subscribes to this subscribes to the processor).
package p1.a.o;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

public final class a<T> extends Flowable<T> {
    public final BehaviorProcessor<T> processor = BehaviorProcessor.create();

    public void d(T value) {
        processor.onNext(value);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        processor.subscribe(subscriber);
    }
}
