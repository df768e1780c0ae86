// Stand-in for dagger.hilt.android.internal.lifecycle.HiltViewModelFactory under its obfuscated name;
// the code names only d_2.b = ViewModelFactoriesEntryPoint, with a = getHiltViewModelMap. d_2.b
// extends ViewModelComponent, the component it is installed in: the generated view model component
// implements it, and the marker itself was dropped, so the builder's build() can hand that on.
package o1.a.a.c.b;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class d_2 {
    private d_2() {}

    public interface b extends HiltViewModelFactory.ViewModelFactoriesEntryPoint, ViewModelComponent {
        Map<String, ? extends Provider<? extends ViewModel>> a();

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        default Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return (Map) a();
        }
    }
}
