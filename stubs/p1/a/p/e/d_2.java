// Stand-in for io.reactivex.rxjava3.functions.Consumer under its obfuscated name.
package p1.a.p.e;

public interface d_2<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
}
