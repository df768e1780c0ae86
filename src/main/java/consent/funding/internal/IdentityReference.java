/*
 * Weak reference to a throwable, used as a map key that matches by object identity rather than
 * equals and does not keep the throwable alive.
 */
package consent.funding.internal;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

// Weak reference to a throwable that compares by identity.
public final class IdentityReference extends WeakReference<Throwable> {
    public final int identityHash;

    public IdentityReference(Throwable referent, ReferenceQueue<Throwable> referenceQueue) {
        super(referent, referenceQueue);
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        } else {
            // The hash is taken once, while the referent is live, so hashCode stays the same after
            // the throwable is collected.
            this.identityHash = System.identityHashCode(referent);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The exact class check means a subclass instance never equals this key.
        if (obj != null && obj.getClass() == IdentityReference.class) {
            if (this == obj) {
                return true;
            }
            IdentityReference key = (IdentityReference) obj;
            // Both the saved identity hash and the current referent must match.
            if (this.identityHash == key.identityHash && get() == key.get()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
