package ads.mediation.bridge;

import android.os.IInterface;

/** The callback a bidding native ad load reports to. */
public interface NativeCallback extends IInterface {
}
