// Stand-in for org.slf4j.LoggerFactory under its obfuscated name: c = getLogger(Class).
package v1.f;

import org.slf4j.LoggerFactory;

public final class c {
    private c() {}

    public static b c(Class<?> clazz) {
        return new b(LoggerFactory.getLogger(clazz));
    }
}
