// Stand-in for kotlin.collections.EmptyMap under its obfuscated name: a = INSTANCE (emptyMap()).
package i0.u;

import java.util.Map;

public final class o {
    public static final Map a = kotlin.collections.MapsKt.emptyMap();

    private o() {}
}
