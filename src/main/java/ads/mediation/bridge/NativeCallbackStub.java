/*
 * Binder stub for a native-ad callback interface. dispatchTransaction decodes transaction codes 1
 * to 3 from the parcel and forwards each to the listener of the concrete object, which must be a
 * NativeCallbackTarget.
 */
package ads.mediation.bridge;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzym;

public abstract class NativeCallbackStub
    extends BinderStub
    implements NativeCallback {

  public NativeCallbackStub() {
    super("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 carries a mapper binder, code 2 an error string and code 3 a parcelled zzym; any
        // other code returns false without writing a reply.
        switch (code) {
            case 1: {
                IBinder binder = data.readStrongBinder();
                UnifiedNativeAdMapper mapper;
                // A null binder stores a null mapper but still signals onLoaded.
                if (binder == null) {
                    mapper = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
                    mapper = localInterface instanceof UnifiedNativeAdMapper
                        ? (UnifiedNativeAdMapper) localInterface
                        : new UnifiedNativeAdMapperProxy(binder);
                }
                // Any subclass that is not a NativeCallbackTarget fails here with
                // ClassCastException.
                NativeCallbackTarget target = (NativeCallbackTarget) this;
                // The mapper is stored before onLoaded, so the listener can read it from the
                // holder.
                target.holder.callback = mapper;
                target.handler.listener.onLoaded();
                break;
            }
            case 2: {
                String arg = data.readString();
                ((NativeCallbackTarget) this).handler.listener.onError(0, arg);
                break;
            }
            case 3: {
                zzym arg1 = ParcelHelper.read(data, zzym.CREATOR);
                ((NativeCallbackTarget) this).handler.listener.onNativeAd(arg1);
                break;
            }
            default:
                return false;
        }
        // Handled codes write the no-exception header, so the caller's readException sees success.
        reply.writeNoException();
        return true;
    }
}
