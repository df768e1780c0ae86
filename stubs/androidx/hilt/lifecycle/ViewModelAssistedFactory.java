// Stand-in for androidx.hilt.lifecycle.ViewModelAssistedFactory (hilt-lifecycle-viewmodel), under
// its real name: hilt-lifecycle-viewmodel is not served, so this interface stands alone. The
// obfuscated twin m1.o.a.b is the one m1.o.a.a builds from.
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
