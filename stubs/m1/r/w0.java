// Stand-in for androidx.lifecycle.ViewModelStore under its obfuscated name. The owners hand out the
// library's store, so this holds it (x0.m returns it).
package m1.r;

import androidx.lifecycle.ViewModelStore;

public final class w0 {
    public final ViewModelStore store;

    public w0(ViewModelStore store) {
        this.store = store;
    }
}
