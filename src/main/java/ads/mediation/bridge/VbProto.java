package ads.mediation.bridge;

/** The view-bounds message of an ad request; newBuilder gives a new empty one to build on. */
public final class VbProto implements GeneratedBuilder.Message<VbProto> {
    public static VbProto newBuilder() {
        return new VbProto();
    }

    @Override
    public VbProto mutableCopy() {
        return new VbProto();
    }
}
