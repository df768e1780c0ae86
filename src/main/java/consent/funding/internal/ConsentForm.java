package consent.funding.internal;

/** Loads consent forms: the preference store, a request's services and the session maker. */
public final class ConsentForm {
    public final PreferenceStore preferences;
    public final Provider<ServiceComponent> serviceProvider;
    public final ConfigManager configManager;

    public ConsentForm(PreferenceStore preferences, Provider<ServiceComponent> serviceProvider,
            ConfigManager configManager) {
        this.preferences = preferences;
        this.serviceProvider = serviceProvider;
        this.configManager = configManager;
    }
}
