/*
 * Provider that joins a network client, a token cache and a preference store into one
 * ServiceBundle.
 */
package consent.funding.internal;

/** Bundles the network client, the token cache and the preference store into one service bundle. */
public final class NetworkState implements Provider<ServiceBundle> {
    public final Provider<NetworkClient> clientProvider;
    public final Provider<TokenCache> tokenProvider;
    public final Provider<PreferenceStore> preferenceProvider;

    public NetworkState(Provider<NetworkClient> clientProvider, Provider<TokenCache> tokenProvider,
            Provider<PreferenceStore> preferenceProvider) {
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
        this.preferenceProvider = preferenceProvider;
    }

    @Override
    public ServiceBundle get() {
        // Resolves the three providers in order on every call. Any sharing between bundles depends
        // on what those providers return.
        return new ServiceBundle(clientProvider.get(), tokenProvider.get(), preferenceProvider.get());
    }
}
