// Stand-in for an R8 merge host whose members are kotlinx.coroutines and kotlin.text top-level
// functions: T0 = launch (with defaults), f = CoroutineScope(context), h = Job (with defaults),
// a0 = dropLast.
package i0.a.a.a.y0.m.o1;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class c {
    private c() {}

    /** launch$default: mask bit 1 = default context, bit 2 = default start. */
    public static Job T0(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
            int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static r1.b.d0 f(CoroutineContext context) {
        return r1.b.d0.of(CoroutineScopeKt.CoroutineScope(context));
    }

    /** Job$default: mask bit 1 = no parent. */
    public static r1.b.t h(Job parent, int mask, Object marker) {
        return r1.b.t.of(JobKt.Job((mask & 1) != 0 ? null : parent));
    }

    public static String a0(String text, int n) {
        return StringsKt.dropLast(text, n);
    }
}
