package consent.funding.internal;

// Bundles the network client, the token cache and the preference store
public final class ServiceBundle {
    public final NetworkClient service;
    public final TokenCache helper;
    public final PreferenceStore preferences;

    /**
     * Fields are final and set only here, and no argument is checked for null.
     */
    public ServiceBundle(NetworkClient service, TokenCache helper, PreferenceStore preferences) {
        this.service = service;
        this.helper = helper;
        this.preferences = preferences;
    }
}
