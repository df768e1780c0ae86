// Stand-in for com.google.common.collect.ImmutableSet under its obfuscated name: B = construct,
// b = MAX_TABLE_SIZE (read only to run the class's initialiser). ImmutableSet cannot be subclassed
// outside Guava, so this is a Set that holds the real one in `set`.
package d.g.c.b;

import com.google.common.collect.ForwardingSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.primitives.Ints;

public class t<E> extends ForwardingSet<E> {
    public static final int b = Ints.MAX_POWER_OF_TWO;

    public final ImmutableSet<E> set;

    public t(ImmutableSet<E> set) {
        this.set = set;
    }

    @Override
    protected ImmutableSet<E> delegate() {
        return set;
    }

    @SuppressWarnings("unchecked")
    public static <E> t<E> B(int n, Object... elements) {
        ImmutableSet.Builder<E> builder = ImmutableSet.builderWithExpectedSize(n);
        for (int i = 0; i < n; i++) {
            builder.add((E) elements[i]);
        }
        return new t<>(builder.build());
    }
}
