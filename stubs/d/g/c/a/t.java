// Stand-in for com.google.common.base.Stopwatch under its obfuscated name: a = createStarted,
// c = stop. Stopwatch is final, so this holds the real one; toString hands on to it.
package d.g.c.a;

import com.google.common.base.Stopwatch;

public final class t {
    public final Stopwatch stopwatch;

    private t(Stopwatch stopwatch) {
        this.stopwatch = stopwatch;
    }

    public static t a() {
        return new t(Stopwatch.createStarted());
    }

    public t c() {
        stopwatch.stop();
        return this;
    }

    @Override
    public String toString() {
        return stopwatch.toString();
    }
}
