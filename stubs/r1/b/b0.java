// Stand-in for kotlinx.coroutines.CoroutineDispatcher under its obfuscated name: holds a library
// dispatcher and hands dispatching on to it.
package r1.b;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class b0 extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;

    public b0(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }
}
