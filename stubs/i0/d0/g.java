// Stand-in for the merged kotlin.text.StringsKt facades under an obfuscated name.
package i0.d0;

import kotlin.text.StringsKt;

/**
 * z and c ignore mask; Kotlin's default bridges would reset ignoreCase.
 */
public final class g {
    private g() {}

    public static String z(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    public static boolean c(String text, String prefix, boolean ignoreCase, int mask) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static int h(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }
}
