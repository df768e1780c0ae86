/*
 * Each get call pulls an AdEvent from the provider and wraps it in a new EventEmitter bound to the
 * MAIN thread policy.
 */
package ads.mediation.bridge;

public final class EventEmitterProvider
    implements ValueProvider {

  public final Provider<AdEvent> provider;

  public EventEmitterProvider(
      PayloadModule module, Provider<AdEvent> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    AdEvent event = provider.get();
    return new EventEmitter<>(event, ThreadPolicy.MAIN);
  }
}
