/*
 * A one-argument Kotlin function that casts its argument to String and returns Unit.INSTANCE
 * without using it. INSTANCE (id 0) and ALTERNATE_INSTANCE (id 1) behave the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringNoOpFunction extends Lambda implements Function1 {
    public static final StringNoOpFunction INSTANCE = new StringNoOpFunction(0);
    public static final StringNoOpFunction ALTERNATE_INSTANCE = new StringNoOpFunction(1);
    // Selects the action run by this instance.
    public final int id;

    @Override
    public final Object invoke(Object o) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                throw null;
            }
            // The cast still throws ClassCastException for a non-String argument, while null
            // passes.
            String text = (String) o;
            return Unit.INSTANCE;
        }
        String text = (String) o;
        return Unit.INSTANCE;
    }

    public StringNoOpFunction(int i) {
        // super(1) gives the Lambda an arity of one, matching Function1.
        super(1);
        id = i;
    }
}
