package ads.mediation.bridge;

/** The measurement service an ad service reports to. */
public final class MeasurementService {
}
