// Stand-in for org.joda.time.format.DateTimeFormatter under its obfuscated name:
// b = print(ReadablePartial). Holds the real formatter in `formatter`.
package v1.d.a.u;

import org.joda.time.format.DateTimeFormatter;

public final class b {
    public final DateTimeFormatter formatter;

    public b(DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public String b(v1.d.a.m partial) {
        return formatter.print(partial.time);
    }
}
