// Stand-in for io.reactivex.functions.Predicate (RxJava 2) under its obfuscated name: a = test.
package p1.a.m;

public interface g<T> extends io.reactivex.functions.Predicate<T> {
    boolean a(T t) throws Exception;

    @Override
    default boolean test(T t) throws Exception {
        return a(t);
    }
}
