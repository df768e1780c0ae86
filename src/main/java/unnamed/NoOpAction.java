/*
 * No-argument action that only returns Unit.INSTANCE. EMPTY (variant 0) and INSTANCE (variant 1)
 * are its shared instances. Building it with any other variant makes invoke throw
 * NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction EMPTY = new NoOpAction(0);
    public static final NoOpAction INSTANCE = new NoOpAction(1);
    public final int variant;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: 
        }
        return Unit.INSTANCE;
    }

    public NoOpAction(int n) {
        super(0);
        this.variant = n;
    }
}
