// Stand-in for org.joda.time.format.DateTimeFormat under its obfuscated name: e = shortTime.
package v1.d.a.u;

import org.joda.time.format.DateTimeFormat;

public final class a {
    private a() {}

    public static b e() {
        return new b(DateTimeFormat.shortTime());
    }
}
