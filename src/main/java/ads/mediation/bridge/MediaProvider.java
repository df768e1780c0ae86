/*
 * Hands out the MediaConfig held by the module; a null config throws NullPointerException.
 */
package ads.mediation.bridge;

import java.util.Objects;

public final class MediaProvider
    implements ValueProvider {

  public final MediaModule provider;

  public MediaProvider(MediaModule provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provideMediaConfig();
  }

  /**
   * get delegates here, so both calls return the module's config field.
   */
  public final MediaConfig provideMediaConfig() {
    MediaConfig ret = provider.config;
    Objects.requireNonNull(ret, "Cannot return null from a non-@Nullable @Provides method");
    return ret;
  }
}
