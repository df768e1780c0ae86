// Stand-in for androidx.lifecycle.ViewModelProvider under its obfuscated name; the code names only
// v0.b = ViewModelProvider.Factory. b.a(factory) lets the stand-ins hand a library factory out as b.
package m1.r;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class v0 {
    private v0() {}

    public interface b extends ViewModelProvider.Factory {

        static b a(ViewModelProvider.Factory factory) {
            if (factory == null || factory instanceof b) {
                return (b) factory;
            }
            return new b() {
                @Override
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    return factory.create(modelClass);
                }
            };
        }
    }
}
