// Stand-in for io.reactivex.rxjava3.schedulers.Schedulers under its obfuscated name: b_4 = IO.
package p1.a.p.j;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class a {
    public static final p1.a.p.b.k b_4 = new p1.a.p.b.k(Schedulers.io());

    private a() {}
}
