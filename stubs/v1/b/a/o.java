// Stand-in for org.bitcoinj.core.Context under its obfuscated name: c = propagate.
package v1.b.a;

import org.bitcoinj.core.Context;

public final class o {
    private o() {}

    public static void c(Context context) {
        Context.propagate(context);
    }
}
