// Stand-in for com.google.common.hash.HashFunction under its obfuscated name: a = newHasher.
// Holds the real function in `function`.
package d.g.c.c;

import com.google.common.hash.HashFunction;

public final class g {
    public final HashFunction function;

    public g(HashFunction function) {
        this.function = function;
    }

    public c a() {
        return new c(function.newHasher());
    }
}
