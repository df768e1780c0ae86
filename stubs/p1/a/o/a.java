// Stand-in for io.reactivex.processors.BehaviorProcessor (RxJava 2) under its obfuscated name:
// d = onNext. The library's class is final, so this holds it.
package p1.a.o;

import io.reactivex.processors.BehaviorProcessor;

public final class a<T> {
    public final BehaviorProcessor<T> processor = BehaviorProcessor.create();

    public void d(T value) {
        processor.onNext(value);
    }
}
