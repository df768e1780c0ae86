// Stand-in for com.google.common.collect.SingletonImmutableSet under its obfuscated name:
// ctor(element) = ImmutableSet.of(element).
package d.g.c.b;

import com.google.common.collect.ImmutableSet;

public final class n0<E> extends t<E> {
    public n0(E element) {
        super(ImmutableSet.of(element));
    }
}
