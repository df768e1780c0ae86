/*
 * Builder handed out by ComponentProvider. setSettings stores the settings and returns the same
 * builder so calls can chain. build checks the settings through Checks and then creates a
 * SessionComponent on the shared parent AppComponent.
 */
package consent.funding.internal;

import consent.common.Checks;

public final class ComponentBuilder implements ComponentBuilder2 {
    public final AppComponent parent;
    public ConsentSettings settings;

    public ComponentBuilder(AppComponent parent, ComponentProvider module) {
        this.parent = parent;
    }

    @Override
    public final ComponentBuilder2 setSettings(ConsentSettings settings) {
        this.settings = settings;
        return this;
    }

    @Override
    public final SessionComponent build() {
        Checks.checkBuilderRequirement(this.settings, ConsentSettings.class);
        return new SessionComponent(this.parent, this.settings, null);
    }
}
