package consent.funding.internal;

/** Makes the config manager over the component's builder provider. */
public final class ProviderFactory implements Provider<ConfigManager> {
    public final ComponentProvider builderProvider;

    public ProviderFactory(ComponentProvider builderProvider) {
        this.builderProvider = builderProvider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public ConfigManager get() {
        return new ConfigManager(builderProvider);
    }
}
