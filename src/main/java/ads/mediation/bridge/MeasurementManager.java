package ads.mediation.bridge;

import android.os.IInterface;

/** The measurement manager's binder interface. */
public interface MeasurementManager extends IInterface {
}
