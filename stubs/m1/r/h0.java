// Stand-in for androidx.lifecycle.Observer under its obfuscated name: d = onChanged.
package m1.r;

import androidx.lifecycle.Observer;

public interface h0<T> extends Observer<T> {
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
