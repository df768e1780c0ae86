/*
 * Both constructors start from a new VbProto builder.
 */
package ads.mediation.bridge;

public final class VbBuilder
    extends GeneratedBuilder<VbProto, VbBuilder>
    implements BuilderOwner {

  public VbBuilder() {
    super(VbProto.newBuilder());
  }

  public VbBuilder(
      BuilderParent parent) {
    super(VbProto.newBuilder());
  }
}
