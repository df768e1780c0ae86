// Stand-in for dagger.internal.DoubleCheck under its obfuscated name: a = reentrantCheck. A field
// still holding the o1.b.b placeholder is handed on as the library's MemoizedSentinel.
package o1.b;

import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;

public final class a {
    private a() {}

    public static Object a(Object currentInstance, Object newInstance) {
        Object current = currentInstance instanceof b ? new MemoizedSentinel() : currentInstance;
        return DoubleCheck.reentrantCheck(current, newInstance);
    }
}
