package ads.mediation.bridge;

import com.google.android.gms.internal.ads.zzym;

/** The native callback of one load: the mapper goes to holder, the outcome to handler's listener. */
public final class NativeCallbackTarget extends NativeCallbackStub {
    /** Keeps the loaded ad's mapper. */
    public static final class Holder {
        public UnifiedNativeAdMapper callback;
    }

    /** What the load's caller is told. */
    public interface Listener {
        void onLoaded();

        void onError(int code, String message);

        void onNativeAd(zzym error);
    }

    public static final class Handler {
        public final Listener listener;

        public Handler(Listener listener) {
            this.listener = listener;
        }
    }

    public final Holder holder;
    public final Handler handler;

    public NativeCallbackTarget(Holder holder, Handler handler) {
        this.holder = holder;
        this.handler = handler;
    }
}
