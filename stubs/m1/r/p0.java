// Stand-in for androidx.lifecycle.SavedStateViewModelFactory under its obfuscated name. The library
// class is final, so this holds one and is the v0.b factory that creates through it.
package m1.r;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

public final class p0 implements v0.b {
    public final SavedStateViewModelFactory factory;

    public p0(Application application, SavedStateRegistryOwner owner, Bundle defaultArgs) {
        this.factory = new SavedStateViewModelFactory(application, owner, defaultArgs);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return factory.create(modelClass);
    }
}
