// Stand-in for io.reactivex.functions.Consumer (RxJava 2) under its obfuscated name.
package p1.a.m;

public interface d_2<T> extends io.reactivex.functions.Consumer<T> {
}
