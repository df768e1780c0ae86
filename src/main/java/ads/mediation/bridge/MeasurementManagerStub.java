package ads.mediation.bridge;

/** The measurement manager's binder stub; loading this class is what loadMarker marks. */
public final class MeasurementManagerStub {
    public static final int loadMarker = 0;

    private MeasurementManagerStub() {
    }
}
