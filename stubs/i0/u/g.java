// Stand-in for the merged kotlin.collections facades (CollectionsKt, ArraysKt) under an obfuscated
// name: F = lastOrNull (its callers name the result "last" and check it for null).
package i0.u;

import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class g {
    private g() {}

    public static <T> i0.c0.h<T> e(Iterable<T> iterable) {
        return new k<>(iterable);
    }

    public static <T> T F(List<T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    @SafeVarargs
    public static <T> List<T> H(T... elements) {
        return ArraysKt.asList(elements);
    }

    public static void b0() {
        CollectionsKt.throwIndexOverflow();
    }

    public static float[] d0(Collection<Float> collection) {
        return CollectionsKt.toFloatArray(collection);
    }
}
