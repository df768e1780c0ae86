// Stand-in for okhttp3.HttpUrl under its obfuscated name. HttpUrl is final, so this holds the real one.
package t1;

import okhttp3.HttpUrl;

public final class z {
    public final HttpUrl url;

    public z(HttpUrl url) {
        this.url = url;
    }
}
