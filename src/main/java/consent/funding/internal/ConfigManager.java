package consent.funding.internal;

/** Makes the session components: each session gets a new builder from the builder provider. */
public final class ConfigManager {
    public final Provider<ComponentBuilder2> builderProvider;

    public ConfigManager(Provider<ComponentBuilder2> builderProvider) {
        this.builderProvider = builderProvider;
    }

    public SessionComponent newSession(ConsentSettings settings) {
        return builderProvider.get().setSettings(settings).build();
    }
}
