package ads.mediation.bridge;

import android.os.IInterface;

/** A loaded native ad as the mediation adapter maps it. */
public interface UnifiedNativeAdMapper extends IInterface {
}
