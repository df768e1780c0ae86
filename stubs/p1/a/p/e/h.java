// Stand-in for io.reactivex.rxjava3.functions.Predicate under its obfuscated name: a = test.
package p1.a.p.e;

public interface h<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
    boolean a(T t) throws Throwable;

    @Override
    default boolean test(T t) throws Throwable {
        return a(t);
    }
}
