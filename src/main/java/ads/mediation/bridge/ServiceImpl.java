/*
 * Holds what an ad service was resolved with: its measurement service, context, name, network
 * config and local config. The constructor sets each as a public final field, so none can be
 * replaced afterwards.
 */
package ads.mediation.bridge;

import android.content.Context;

/** An ad service with what ServiceFactory resolved for it. */
public final class ServiceImpl {
    public final MeasurementService measurementService;
    public final Context context;
    public final String name;
    public final NetworkConfig networkConfig;
    public final LocalConfig localConfig;

    public ServiceImpl(MeasurementService measurementService, Context context, String name,
            NetworkConfig networkConfig, LocalConfig localConfig) {
        this.measurementService = measurementService;
        this.context = context;
        this.name = name;
        this.networkConfig = networkConfig;
        this.localConfig = localConfig;
    }
}
