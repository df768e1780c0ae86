package ads.mediation.bridge;

import android.os.IBinder;

/** A native ad mapper in another process, reached through its binder. */
public final class UnifiedNativeAdMapperProxy implements UnifiedNativeAdMapper {
    private final IBinder remote;

    public UnifiedNativeAdMapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
