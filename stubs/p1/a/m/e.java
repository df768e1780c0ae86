// Stand-in for io.reactivex.functions.Function (RxJava 2) under its obfuscated name: a = apply.
package p1.a.m;

public interface e<T, R> extends io.reactivex.functions.Function<T, R> {
    R a(T t) throws Exception;

    @Override
    default R apply(T t) throws Exception {
        return a(t);
    }
}
