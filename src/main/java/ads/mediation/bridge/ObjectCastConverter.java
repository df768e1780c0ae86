/*
 * Returns its input cast to ProtoResult; null passes through, and any other type throws
 * ClassCastException.
 */
package ads.mediation.bridge;

public final class ObjectCastConverter
    implements ValueConverter {

  public static final ValueConverter converter = new ObjectCastConverter();

  @Override
  public Object convert(Object from) {
    return (ProtoResult) from;
  }
}
