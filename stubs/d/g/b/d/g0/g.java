// Stand-in for the R8 merge host d.g.b.d.g0.g (host class in material): its members here are
// library preconditions: X = Preconditions.checkState, B = checkArgument,
// O = CollectPreconditions.checkNonnegative, L = CollectPreconditions.checkEntryNotNull.
package d.g.b.d.g0;

import com.google.common.base.Preconditions;

public final class g {
    private g() {}

    public static void X(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static void B(boolean expression, String errorMessage) {
        Preconditions.checkArgument(expression, errorMessage);
    }

    public static int O(int value, String name) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }

    public static void L(Object key, Object value) {
        Preconditions.checkNotNull(key, "null key in entry: null=%s", value);
        Preconditions.checkNotNull(value, "null value in entry: %s=null", key);
    }
}
