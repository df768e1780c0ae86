package consent.funding.internal;

import java.util.HashMap;
import java.util.Map;

/** In-memory values the SDK keeps for the life of the application component. */
public final class CacheStore {
    public final Map<String, Object> values = new HashMap<>();
}
