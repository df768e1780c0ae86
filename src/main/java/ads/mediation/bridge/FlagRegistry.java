package ads.mediation.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The SDK's flag values as the ad server last sent them; a flag not sent reads as null. */
public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    /** Reads flags from the values. */
    public final class Reader {
        public String read(String flag) {
            return values.get(flag);
        }
    }

    public final Map<String, String> values = new ConcurrentHashMap<>();
    public final Reader reader = new Reader();
}
