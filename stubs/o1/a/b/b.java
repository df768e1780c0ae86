// Stand-in for dagger.hilt.internal.GeneratedComponentManager under its obfuscated name:
// f = generatedComponent.
package o1.a.b;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b extends GeneratedComponentManager<Object> {
    Object f();

    @Override
    default Object generatedComponent() {
        return f();
    }
}
