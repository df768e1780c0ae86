// Stand-in for com.google.common.hash.Hashing under its obfuscated name: a = GOOD_FAST_HASH_SEED,
// read by the code only to run the class's initialiser (Hashing's own field is package-private).
package d.g.c.c;

public final class i {
    public static final int a = (int) System.currentTimeMillis();

    private i() {}
}
