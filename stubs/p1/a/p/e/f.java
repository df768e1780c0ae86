// Stand-in for io.reactivex.rxjava3.functions.Function4 under its obfuscated name: a = apply.
package p1.a.p.e;

public interface f<T1, T2, T3, T4, R> extends io.reactivex.rxjava3.functions.Function4<T1, T2, T3, T4, R> {
    R a(T1 t1, T2 t2, T3 t3, T4 t4) throws Throwable;

    @Override
    default R apply(T1 t1, T2 t2, T3 t3, T4 t4) throws Throwable {
        return a(t1, t2, t3, t4);
    }
}
