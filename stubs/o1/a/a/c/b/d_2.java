// Stand-in for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory under its obfuscated name;
// the code names only d_2.b = ViewModelFactoriesEntryPoint, with a = getHiltViewModelMap.
package o1.a.a.c.b;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class d_2 {
    private d_2() {}

    public interface b extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        Map<String, ? extends Provider<? extends ViewModel>> a();

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        default Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return (Map) a();
        }
    }
}
