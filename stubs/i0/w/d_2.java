// Stand-in for kotlin.coroutines.Continuation under its obfuscated name. The code writes d_2<Unit>
// for what the library treats as Continuation<Object> (SuspendLambda is one), so T is not passed on.
package i0.w;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2<T> extends Continuation<Object> {
    /** The library's continuation as the obfuscated type. */
    static <T> d_2<T> of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2<T>) continuation;
        }
        Continuation<Object> library = (Continuation<Object>) continuation;
        return new d_2<T>() {
            @Override
            public CoroutineContext getContext() {
                return library.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                library.resumeWith(result);
            }
        };
    }
}
