/*
 * Records suppressed exceptions for each throwable in a SuppressionRegistry keyed by
 * IdentityReference, so entries follow object identity. Each call first drains the reference queue
 * to remove entries whose throwables were collected. It then finds or creates that throwable's
 * list and appends to it.
 */
package consent.funding.internal;

import java.lang.ref.Reference;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

public final class SuppressionTracker extends SuppressionStrategy {
    // Registry of suppressed exceptions
    public final SuppressionRegistry registry = new SuppressionRegistry();

    public SuppressionTracker() {
    }

    @Override
    public final void recordSuppressed(Throwable throwable, Throwable suppressed) {
        // A throwable should never be suppressing itself.
        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        } else if (suppressed != null) {
            SuppressionRegistry sr = registry;

            // Flush the reference queue.
            while (true) {
                Reference reclaimedKey = sr.staleReferences.poll(); // takes top of reference queue
                // if empty, then stop
                if (reclaimedKey == null) break;
                sr.suppressionsByThrowable.remove(reclaimedKey);
            }

            // This lookup key has no queue, so it is never enqueued. A null throwable throws
            // NullPointerException here.
            IdentityReference newKey = new IdentityReference(throwable, null);
            List list = (List) sr.suppressionsByThrowable.get(newKey);
            if (list == null) {
                // Two racing callers may both create a list. putIfAbsent keeps the first one and
                // the other caller switches to it, so no suppressed exception is lost. The stored
                // key is the only one registered with staleReferences.
                list =
                        new Vector(2);
                List list2 =
                        (List) sr.suppressionsByThrowable.putIfAbsent(
                                new IdentityReference(throwable, sr.staleReferences), list);
                if (list2 != null) {
                    list = list2;
                }
            }
            list.add(suppressed);
        } else {
            // Reached only when suppressed is null, so this line always throws.
            Objects.requireNonNull(suppressed, "The suppressed exception cannot be null.");
        }
    }
}
