// Stand-in for com.google.common.hash.FarmHashFingerprint64 under its obfuscated name:
// a = FARMHASH_FINGERPRINT_64 (Hashing.farmHashFingerprint64()).
package d.g.c.c;

import com.google.common.hash.Hashing;

public final class e {
    public static final g a = new g(Hashing.farmHashFingerprint64());

    private e() {}
}
