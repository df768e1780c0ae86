/*
 * Observes UiState values and takes no action on them. The shared EMPTY (variant 0) and INSTANCE
 * (variant 1) observers differ only in number. The cast still throws ClassCastException for a
 * value that is not a UiState or null.
 */
package unnamed;

import androidx.lifecycle.Observer;
import app.explorer.mobile.util.UiState;

public final class EmptyObserver<T> implements Observer {
    public static final EmptyObserver EMPTY = new EmptyObserver<>(0);
    public static final EmptyObserver INSTANCE = new EmptyObserver<>(1);
    public final int variant;

    @Override
    public final void onChanged(Object object) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                object = (UiState)object;
                return;
            }
            case 1: 
        }
        object = (UiState)object;
    }

    public EmptyObserver(int n) {
        this.variant = n;
    }
}
