// Stand-in for androidx.core.content.ContextCompat under its obfuscated name. The code only reads
// a_5, the class's lock object (sLock), left over from an inlined call.
package m1.j.d;

public final class a {
    public static final Object a_5 = new Object();

    private a() {}
}
