// Stand-in for RxKotlin's SubscribersKt (subscribeBy) under its obfuscated name: b = subscribeBy
// with defaults (mask bit 1: no onError, bit 2: no onComplete, bit 4: no onNext), a = subscribeBy.
package p1.a.p.g;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class a {
    private a() {}

    public static <T> p1.a.p.c.b a(Observable<T> source, Function1<? super Throwable, ?> onError, Function0 onComplete,
            Function1<? super T, ?> onNext) {
        return p1.a.p.f.b.a.wrap(source.subscribe(
                onNext == null ? Functions.emptyConsumer() : onNext::invoke,
                onError == null ? Functions.ERROR_CONSUMER : onError::invoke,
                onComplete == null ? Functions.EMPTY_ACTION : onComplete::invoke));
    }

    public static <T> p1.a.p.c.b b(Observable<T> source, Function1<? super Throwable, ?> onError, Function0 onComplete,
            Function1<? super T, ?> onNext, int mask) {
        return a(source, (mask & 1) != 0 ? null : onError, (mask & 2) != 0 ? null : onComplete,
                (mask & 4) != 0 ? null : onNext);
    }
}
