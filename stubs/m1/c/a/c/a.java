// Stand-in for androidx.arch.core.util.Function under its obfuscated name: a = apply.
package m1.c.a.c;

import androidx.arch.core.util.Function;

public interface a<I, O> extends Function<I, O> {
    O a(I input);

    @Override
    default O apply(I input) {
        return a(input);
    }
}
