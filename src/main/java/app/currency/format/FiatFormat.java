package app.currency.format;

import java.text.NumberFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FiatFormat {

    /**
     * One currency format per key, shared across threads; a ConcurrentHashMap rejects null keys
     * and values.
     */
    public static final Map<NumberFormatKey, NumberFormat> formatCache = new ConcurrentHashMap<>();

    private FiatFormat() {
    }
}
