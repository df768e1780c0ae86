/*
 * Builds a SessionImpl from the config supplied by the injected provider.
 */
package ads.mediation.bridge;

public final class SessionFactory
    implements ValueProvider {

  public final Provider<SessionConfig> provider;

  public SessionFactory(Provider<SessionConfig> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    // Calls provideSessionConfig directly instead of get, so a provider that is not a
    // SessionProvider throws ClassCastException.
    SessionConfig provided = ((SessionProvider) provider).provideSessionConfig();
    return new SessionImpl(provided);
  }
}
