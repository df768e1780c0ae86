// Stand-in for androidx.hilt.lifecycle.HiltViewModelFactory under its obfuscated name.
// hilt-lifecycle-viewmodel is not served, so this is written here: a view model whose class name
// keys the map is built by its assisted factory (m1.o.a.b) over a SavedStateHandle; any other goes
// to the delegate factory.
package m1.o.a;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import m1.r.o0;
import m1.r.p0;
import m1.r.t0;
import m1.r.v0;

public final class a implements v0.b {
    private final p0 delegateFactory;
    private final Map<String, q1.a.a<b<? extends t0>>> viewModelFactories;
    private final AbstractSavedStateViewModelFactory savedStateFactory;

    public a(SavedStateRegistryOwner owner, Bundle defaultArgs, p0 delegateFactory,
             Map<String, q1.a.a<b<? extends t0>>> viewModelFactories) {
        this.delegateFactory = delegateFactory;
        this.viewModelFactories = viewModelFactories;
        this.savedStateFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
                q1.a.a<b<? extends t0>> provider = a.this.viewModelFactories.get(modelClass.getCanonicalName());
                if (provider == null) {
                    throw new IllegalStateException("View Model " + modelClass.getCanonicalName() + " is not correctly provided.");
                }
                return (T) provider.get().a(new o0(handle));
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (viewModelFactories.containsKey(modelClass.getCanonicalName())) {
            return savedStateFactory.create(modelClass);
        }
        return delegateFactory.create(modelClass);
    }
}
