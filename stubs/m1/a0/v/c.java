// Stand-in for androidx.room.util.StringUtil under its obfuscated name: a = appendPlaceholders.
package m1.a0.v;

import androidx.room.util.StringUtil;

public final class c {
    private c() {}

    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
