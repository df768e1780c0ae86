// Stand-in for kotlin.jvm.functions.Function0 under its obfuscated name.
package i0.y.b;

public interface a<R> extends kotlin.jvm.functions.Function0<R> {
}
