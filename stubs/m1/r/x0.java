// Stand-in for androidx.lifecycle.ViewModelStoreOwner under its obfuscated name: m = getViewModelStore
// (as the m1.r.w0 that holds the store).
package m1.r;

import androidx.lifecycle.ViewModelStoreOwner;

public interface x0 extends ViewModelStoreOwner {
    w0 m();
}
