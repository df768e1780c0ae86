// Stand-in for com.google.common.collect.ImmutableMap under its obfuscated name; s.a = Builder
// (ctor(expectedSize), c = put, a = build). ImmutableMap cannot be subclassed outside Guava, so this
// is a Map that holds the real one in `map`.
package d.g.c.b;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.ImmutableMap;

public class s<K, V> extends ForwardingMap<K, V> {
    public final ImmutableMap<K, V> map;

    public s(ImmutableMap<K, V> map) {
        this.map = map;
    }

    @Override
    protected ImmutableMap<K, V> delegate() {
        return map;
    }

    public static class a<K, V> {
        public final ImmutableMap.Builder<K, V> builder;

        public a(int expectedSize) {
            this.builder = ImmutableMap.builderWithExpectedSize(expectedSize);
        }

        public a<K, V> c(K key, V value) {
            builder.put(key, value);
            return this;
        }

        public s<K, V> a() {
            return new s<>(builder.build());
        }
    }
}
