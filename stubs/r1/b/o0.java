// Stand-in for kotlinx.coroutines.Dispatchers under its obfuscated name: c = IO.
package r1.b;

import kotlinx.coroutines.Dispatchers;

public final class o0 {
    public static final b0 c = new b0(Dispatchers.getIO());

    private o0() {}
}
