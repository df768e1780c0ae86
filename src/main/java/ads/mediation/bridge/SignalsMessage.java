package ads.mediation.bridge;

/** The signals of an ad request; value holds the signal LongMethodInvoker reads. */
public final class SignalsMessage implements GeneratedBuilder.Message<SignalsMessage> {
    public long value;

    public static void setValue(SignalsMessage message, long value) {
        message.value = value;
    }

    @Override
    public SignalsMessage mutableCopy() {
        SignalsMessage copy = new SignalsMessage();
        copy.value = value;
        return copy;
    }
}
