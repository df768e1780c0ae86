package ads.mediation.bridge;

import java.util.function.Function;

/** When the ad id task fails, the failure is logged and the request goes on without an ad id. */
public final class FallbackHandler implements Function<Throwable, VbData> {
    public final AsyncBundleTask task;

    public FallbackHandler(AsyncBundleTask task) {
        this.task = task;
    }

    @Override
    public VbData apply(Throwable error) {
        AdLogger.logError("Failed to get the ad id.", error);
        return new VbData(null);
    }
}
