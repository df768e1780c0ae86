// Stand-in for an R8 merge host whose members are kotlin-stdlib top-level functions: b2 = lazy,
// a3 = Result.throwOnFailure, f2 = listOf(element), B = collectionSizeOrDefault,
// C = compareValues, K2 = reverse (in place).
package p1.a.p.i;

import java.util.List;

import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function0;

public final class a {
    private a() {}

    public static <T> i0.g<T> b2(Function0<T> initializer) {
        kotlin.Lazy<T> lazy = LazyKt.lazy(initializer);
        return new i0.g<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    public static void a3(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T> List<T> f2(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> int B(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static <T extends Comparable<?>> int C(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static <T> void K2(List<T> list) {
        CollectionsKt.reverse(list);
    }
}
