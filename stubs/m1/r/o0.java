// Stand-in for androidx.lifecycle.SavedStateHandle under its obfuscated name. The library class is
// final, so this holds one.
package m1.r;

import androidx.lifecycle.SavedStateHandle;

public final class o0 {
    public final SavedStateHandle handle;

    public o0(SavedStateHandle handle) {
        this.handle = handle;
    }
}
