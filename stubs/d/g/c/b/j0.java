// Stand-in for com.google.common.collect.RegularImmutableMap under its obfuscated name:
// h(size, alternatingKeysAndValues) = create.
package d.g.c.b;

import com.google.common.collect.ImmutableMap;

public final class j0<K, V> extends s<K, V> {
    private j0(ImmutableMap<K, V> map) {
        super(map);
    }

    /**
     * Each call builds a new wrapper, even when size is zero, where Guava's create gives back its
     * one shared empty map.
     */
    @SuppressWarnings("unchecked")
    public static <K, V> j0<K, V> h(int size, Object[] alternatingKeysAndValues) {
        ImmutableMap.Builder<K, V> builder = ImmutableMap.builderWithExpectedSize(size);
        for (int i = 0; i < size; i++) {
            builder.put((K) alternatingKeysAndValues[2 * i], (V) alternatingKeysAndValues[2 * i + 1]);
        }
        return new j0<>(builder.build());
    }
}
