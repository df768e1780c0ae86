// Stand-in for com.google.common.collect.RegularImmutableSet under its obfuscated name:
// J = EMPTY (ImmutableSet.of()).
package d.g.c.b;

import com.google.common.collect.ImmutableSet;

public final class k0<E> extends t<E> {
    public static final k0<Object> J = new k0<>(ImmutableSet.of());

    private k0(ImmutableSet<E> set) {
        super(set);
    }
}
