package ads.mediation.bridge;

/** The builder of the signals message that the method invokers write their readings into. */
public final class TimeSource extends GeneratedBuilder<SignalsMessage, TimeSource> {
    public TimeSource() {
        super(new SignalsMessage());
    }
}
