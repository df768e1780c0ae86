// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name. Subclasses
// override b = create, u = invokeSuspend (and p = Function2.invoke through i0.y.b.o). It extends
// SuspendLambda's own base, ContinuationImpl: SuspendLambda's FunctionBase<Object> cannot be joined
// with the raw Function2 (i0.y.b.o) that the subclasses implement.
package i0.w.j.a;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendFunction;

public abstract class h extends ContinuationImpl implements SuspendFunction, i0.w.d_2<i0.s> {
    /** (arity, completion): the arity is that of the Function2 the subclasses implement. */
    public h(int arity, i0.w.d_2 completion) {
        super(completion);
    }

    public abstract i0.w.d_2<i0.s> b(Object value, i0.w.d_2<?> completion);

    public abstract Object u(Object result);

    @Override
    public Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) b(value, i0.w.d_2.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return u(result);
    }
}
