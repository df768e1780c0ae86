// Stand-in for io.reactivex.rxjava3.functions.Function under its obfuscated name: a = apply.
package p1.a.p.e;

public interface g<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
    R a(T t) throws Throwable;

    @Override
    default R apply(T t) throws Throwable {
        return a(t);
    }
}
