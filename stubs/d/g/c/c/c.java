// Stand-in for com.google.common.hash.Hasher under its obfuscated name: a = putBytes, e = hash;
// the HashCode it gives has c = asLong. Holds the real Hasher in `hasher`.
package d.g.c.c;

import com.google.common.hash.HashCode;
import com.google.common.hash.Hasher;

public final class c {
    public final Hasher hasher;

    public c(Hasher hasher) {
        this.hasher = hasher;
    }

    public c a(byte[] bytes) {
        hasher.putBytes(bytes);
        return this;
    }

    public Code e() {
        return new Code(hasher.hash());
    }

    /** com.google.common.hash.HashCode, whose obfuscated name the code does not write. */
    public static final class Code {
        public final HashCode hashCode;

        public Code(HashCode hashCode) {
            this.hashCode = hashCode;
        }

        public long c() {
            return hashCode.asLong();
        }
    }
}
