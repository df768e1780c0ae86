// Stand-in for io.reactivex.rxjava3.functions.Action under its obfuscated name.
package p1.a.p.e;

public interface a extends io.reactivex.rxjava3.functions.Action {
}
