// Stand-in for kotlinx.coroutines.CoroutineScope under its obfuscated name.
package r1.b;

import kotlinx.coroutines.CoroutineScope;

public interface d0 extends CoroutineScope {
    /** The library's scope as the obfuscated type. */
    static d0 of(CoroutineScope scope) {
        return scope instanceof d0 ? (d0) scope : scope::getCoroutineContext;
    }
}
