/*
 * Provider that returns a fresh ComponentBuilder for the stored AppComponent on every get() call.
 */
package consent.funding.internal;

public final class ComponentProvider implements Provider {
    public final AppComponent component;

    public ComponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ComponentBuilder(this.component, null);
    }
}
