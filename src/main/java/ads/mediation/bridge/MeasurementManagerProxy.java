package ads.mediation.bridge;

import android.os.IBinder;

/** A measurement manager in another process, reached through its binder. */
public final class MeasurementManagerProxy implements MeasurementManager {
    private final IBinder remote;

    public MeasurementManagerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
