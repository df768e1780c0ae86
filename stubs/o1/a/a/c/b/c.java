// Stand-in for dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory
// under its obfuscated name, in the form the code was built against (constructor with the activity
// and fragment default factory sets; d = the activity set; b = getHiltViewModelFactory;
// fromFragment as the library's, for d.g.b.d.g0.g.c1). The
// served Hilt's class has another, package-private constructor, so this builds the library's
// HiltViewModelFactory itself, over the one default factory given or a SavedStateViewModelFactory.
package o1.a.a.c.b;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Set;

import m1.r.v0;

public final class c {
    private final Application application;
    private final Set<String> keySet;
    private final o1.a.a.c.a.d_2 viewModelComponentBuilder;
    /** The default factories for activities. */
    public final Set<v0.b> d;
    private final Set<v0.b> defaultFragmentFactorySet;

    public c(Application application, Set<String> keySet, o1.a.a.c.a.d_2 viewModelComponentBuilder,
             Set<v0.b> defaultActivityFactorySet, Set<v0.b> defaultFragmentFactorySet) {
        this.application = application;
        this.keySet = keySet;
        this.viewModelComponentBuilder = viewModelComponentBuilder;
        this.d = defaultActivityFactorySet;
        this.defaultFragmentFactorySet = defaultFragmentFactorySet;
    }

    public v0.b b(SavedStateRegistryOwner owner, Bundle defaultArgs, Set<v0.b> delegateFactorySet) {
        ViewModelProvider.Factory delegate;
        if (delegateFactorySet.isEmpty()) {
            delegate = new SavedStateViewModelFactory(application, owner, defaultArgs);
        } else if (delegateFactorySet.size() == 1) {
            delegate = delegateFactorySet.iterator().next();
        } else {
            throw new IllegalStateException(
                    "At most one default view model factory is expected. Found " + delegateFactorySet);
        }
        return v0.b.a(new HiltViewModelFactory(owner, defaultArgs, keySet, delegate, viewModelComponentBuilder));
    }

    /** The factory for a fragment: its arguments as defaults, over the fragment default set. */
    public v0.b fromFragment(Fragment fragment) {
        return b(fragment, fragment.getArguments(), defaultFragmentFactorySet);
    }
}
