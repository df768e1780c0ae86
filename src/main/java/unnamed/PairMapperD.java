/*
 * Maps a CalmeViaSource to one of its state fields: the shared FUNC1 instance (variant 0) returns
 * networkState and FUNC2 (variant 1) returns refreshState. Other variants throw
 * NullPointerException.
 */
package unnamed;

import androidx.arch.core.util.Function;
import app.calmevia.CalmeViaSource;

public final class PairMapperD<I, O>
implements Function {
    public static final PairMapperD FUNC1 = new PairMapperD<>(0);
    public static final PairMapperD FUNC2 = new PairMapperD<>(1);
    public final int variant;

    public PairMapperD(int n) {
        this.variant = n;
    }

    @Override
    public final Object apply(Object p1) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                return ((CalmeViaSource)p1).networkState;
            }
            case 1: 
        }
        return ((CalmeViaSource)p1).refreshState;
    }
}
