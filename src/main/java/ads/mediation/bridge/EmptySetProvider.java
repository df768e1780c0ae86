/*
 * Each get call returns the shared immutable empty Set from Collections.emptySet.
 */
package ads.mediation.bridge;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class EmptySetProvider
    implements ValueProvider {

  public EmptySetProvider(ModuleFactory module) {}

  @Override
  public Object get() {
    Set ret = Collections.emptySet();
    // This check cannot fail, because Collections.emptySet never returns null.
    Objects.requireNonNull(ret, "Cannot return null from a non-@Nullable @Provides method");
    return ret;
  }
}
