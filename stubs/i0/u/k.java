// Stand-in for the Sequence that kotlin.collections.CollectionsKt.asSequence returns.
package i0.u;

import java.util.Iterator;

public final class k<T> implements i0.c0.h<T> {
    private final Iterable<T> source;

    public k(Iterable<T> source) {
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        return source.iterator();
    }
}
