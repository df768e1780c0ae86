// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under its obfuscated name. The
// real enum cannot be extended; callers only read the COROUTINE_SUSPENDED constant.
package i0.w.i;

public enum a {
    COROUTINE_SUSPENDED
}
