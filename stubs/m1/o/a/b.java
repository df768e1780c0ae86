// Stand-in for androidx.hilt.lifecycle.ViewModelAssistedFactory under its obfuscated name:
// a = create. hilt-lifecycle-viewmodel is not served, so this interface stands alone.
package m1.o.a;

import m1.r.o0;
import m1.r.t0;

public interface b<T extends t0> {
    T a(o0 handle);
}
