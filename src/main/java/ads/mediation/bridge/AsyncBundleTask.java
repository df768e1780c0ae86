/*
 * Produces a future VbData built from the stored ad id. VbData::new is applied on the given
 * executor, and any Throwable raised is handed to a FallbackHandler for this task.
 */
package ads.mediation.bridge;

import android.content.pm.PackageInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class AsyncBundleTask
    implements TaskSource<VbData> {

  public final Executor executor;
  public final String adId;

  public AsyncBundleTask(
      ContextSource session,
      Executor executor,
      String adId,
      PackageInfo pkgInfo) {
    this.executor = executor;
    this.adId = adId;
  }

  @Override
  public Future<VbData> create() {
    // The input future is already complete, so the transform waits only for the executor to
    // schedule it.
    Future<String> task = FutureUtils.immediate(adId);
    Future<VbData> transformed =
        FutureUtils.transform(
            task,
            VbData::new,
            executor);
    // Catching Throwable rather than Exception sends errors to the fallback as well as exceptions.
    Class<Throwable> errorType = Throwable.class;
    return FutureUtils.catching(
        transformed,
        errorType,
        new FallbackHandler(this),
        executor);
  }
}
