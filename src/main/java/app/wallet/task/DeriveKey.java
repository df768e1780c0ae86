/*
 * Immutable pair of an encryption key of type j and a wasChanged flag, with value equality: two
 * instances are equal when k.a(key, otherKey) returns true and their flags match.
 */
package app.wallet.task;

import i0.y.c.k;

import v1.c.b.s.j;

public final class DeriveKey {
    public final j encryptionKey;
    public final boolean wasChanged;

    public DeriveKey(j encryptionKey, boolean wasChanged) {
        this.encryptionKey = encryptionKey;
        this.wasChanged = wasChanged;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference gives true at once; a null or non-DeriveKey argument gives false.
        if (this != o) {
            if (o instanceof DeriveKey) {
                DeriveKey other = (DeriveKey) o;
                if (k.a(encryptionKey, other.encryptionKey) && wasChanged == other.wasChanged) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        j key = encryptionKey;
        // A null key hashes as 0, and a true flag adds 1. Example: a key hashing to 2 with
        // wasChanged true gives 2 * 31 + 1 = 63, or 62 when false.
        int result = (key != null ? key.hashCode() : 0) * 31;
        int changed = this.wasChanged ? 1 : 0;
        return result + (changed != 0 ? 1 : changed);
    }

    @Override
    public String toString() {
        return "DeriveKey(encryptionKey=" + encryptionKey + ", wasChanged=" + wasChanged + ")";
    }
}
