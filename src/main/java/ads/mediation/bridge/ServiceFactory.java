/*
 * Each get call builds a new ServiceImpl from five providers: measurement service, context,
 * string, network config and local config. The providers are queried once per call in that fixed
 * order, so any with side effects see that order. Nothing is cached between calls, so each get
 * gives a separate instance.
 */
package ads.mediation.bridge;

import android.content.Context;

public final class ServiceFactory
    implements ValueProvider {

  public final Provider<MeasurementService> measurementServiceProvider;
  public final Provider<Context> contextProvider;
  public final Provider<String> stringProvider;
  public final Provider<NetworkConfig> networkConfigProvider;
  public final Provider<LocalConfig> localConfigProvider;

  public ServiceFactory(
      Provider<MeasurementService> measurementServiceProvider,
      Provider<Context> contextProvider,
      Provider<String> stringProvider,
      Provider<NetworkConfig> networkConfigProvider,
      Provider<LocalConfig> localConfigProvider) {
    this.measurementServiceProvider = measurementServiceProvider;
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.networkConfigProvider = networkConfigProvider;
    this.localConfigProvider = localConfigProvider;
  }

  @Override
  public Object get() {
    MeasurementService measurementService = measurementServiceProvider.get();
    Context context = contextProvider.get();
    String stringRes = stringProvider.get();
    NetworkConfig networkConfig = networkConfigProvider.get();
    LocalConfig localConfig = localConfigProvider.get();
    return new ServiceImpl(measurementService, context, stringRes, networkConfig, localConfig);
  }
}
