/*
 * Turns a raw IBinder into a MeasurementManager. Null stays null, a binder in the same process
 * gives back its local interface, and any other binder is wrapped in MeasurementManagerProxy.
 */
package ads.mediation.bridge;

import android.os.IBinder;
import android.os.IInterface;

public final class MeasurementManagerConverter
    implements Converter {

  public static final Converter converter = new MeasurementManagerConverter();

  @Override
  public Object convert(Object from) {
    // Reading this static field makes the JVM initialise MeasurementManagerStub before the
    // conversion.
    int stubMarker = MeasurementManagerStub.loadMarker;
    MeasurementManager manager;
    if (from == null) {
      manager = null;
    } else {
      IInterface localInterface = ((IBinder) from)
          .queryLocalInterface("com.google.android.gms.ads.measurement.IMeasurementManager");
      manager = localInterface instanceof MeasurementManager
          ? (MeasurementManager) localInterface
          : new MeasurementManagerProxy((IBinder) from);
    }
    return manager;
  }
}
