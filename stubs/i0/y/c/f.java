// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under its obfuscated name (a marker
// parameter type; callers pass null).
package i0.y.c;

public final class f {
    private f() {}
}
