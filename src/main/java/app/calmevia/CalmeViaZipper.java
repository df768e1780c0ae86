package app.calmevia;

import i0.y.b.o;

public final class CalmeViaZipper implements p1.a.p.e.b {
    // The passed function is not kept; zipping always goes through the shared combiner.
    public CalmeViaZipper(o function) {}

    /**
     * Arguments must arrive as latest block first, transaction second.
     */
    @Override
    public final Object a(Object first, Object second) {
        return ZipCalmeViaCombiner.instance.p(first, second);
    }
}
