/*
 * Provider that builds a ConsentForm on each get().
 */
package consent.funding.internal;

/** Makes the form loader from the preference store, the service factory and the config manager. */
public final class RegistryFactory implements Provider<ConsentForm> {
    public final Provider<PreferenceStore> preferenceProvider;
    public final Provider<ServiceComponent> serviceProvider;
    public final Provider<ConfigManager> configProvider;

    public RegistryFactory(Provider<PreferenceStore> preferenceProvider, Provider<ServiceComponent> serviceProvider,
            Provider<ConfigManager> configProvider) {
        this.preferenceProvider = preferenceProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
    }

    @Override
    public ConsentForm get() {
        // Resolves the preference store and the config manager now, but passes the service
        // provider itself. ConsentForm can then get a ServiceComponent whenever it needs one.
        return new ConsentForm(preferenceProvider.get(), serviceProvider, configProvider.get());
    }
}
