package ads.mediation.bridge;

/**
 * Holds one mutable long, which starts at zero.
 */
public final class LongHolder {

  public long value;
}
