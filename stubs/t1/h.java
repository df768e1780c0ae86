// Stand-in for okhttp3.Cache under its obfuscated name. Cache is final, so this holds the real one.
package t1;

import okhttp3.Cache;

public final class h {
    public final Cache cache;

    public h(Cache cache) {
        this.cache = cache;
    }
}
