// Stand-in for org.bouncycastle.crypto.params.KeyParameter under its obfuscated name.
package v1.c.b.s;

import org.bouncycastle.crypto.params.KeyParameter;

public class j extends KeyParameter {
    public j(byte[] key) {
        super(key);
    }

    /** The library's key as this type: a KeyParameter holding the same key bytes. */
    public static j of(KeyParameter key) {
        return key == null || key instanceof j ? (j) key : new j(key.getKey());
    }
}
