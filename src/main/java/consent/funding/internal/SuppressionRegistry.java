package consent.funding.internal;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class SuppressionRegistry {
    // Suppressed exceptions per throwable, keyed by identity
    public final ConcurrentHashMap<IdentityReference, List<Throwable>> suppressionsByThrowable =
        new ConcurrentHashMap<>(16, 0.75f, 10);
    // Keys whose throwables have been collected
    public final ReferenceQueue<Throwable> staleReferences = new ReferenceQueue<>();

    public SuppressionRegistry() {
    }
}
