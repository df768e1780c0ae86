// Stand-in for io.reactivex.rxjava3.disposables.Disposable under its obfuscated name.
package p1.a.p.c;

public interface b extends io.reactivex.rxjava3.disposables.Disposable {
}
