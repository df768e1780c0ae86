/*
 * Adapts futures for the signal tasks. Any Future is first turned into a CompletableFuture.
 * transform then maps its value, and catching replaces a failure of a chosen type with a fallback
 * value. Both run their functions on the given executor.
 */
package ads.mediation.bridge;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.function.Function;

/** Chains the SDK's signal tasks: a done value, a mapping and a fallback, each on an executor. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static <V> Future<V> immediate(V value) {
        return CompletableFuture.completedFuture(value);
    }

    public static <A, B> Future<B> transform(Future<A> input, Function<? super A, ? extends B> function,
            Executor executor) {
        return completable(input, executor).thenApplyAsync(function, executor);
    }

    /** A failure of input whose cause is of errorType is turned into a value by fallback. */
    public static <V, X extends Throwable> Future<V> catching(Future<V> input, Class<X> errorType,
            Function<? super X, ? extends V> fallback, Executor executor) {
        return completable(input, executor).handleAsync((value, error) -> {
            if (error == null) {
                return value;
            }
            // A failure from an earlier stage arrives wrapped in CompletionException, so its cause
            // is what gets matched against errorType.
            Throwable cause = error instanceof CompletionException && error.getCause() != null ? error.getCause() : error;
            if (errorType.isInstance(cause)) {
                return fallback.apply(errorType.cast(cause));
            }
            // A cause of another type is rethrown, still wrapped, so the returned future fails
            // with that same cause.
            throw error instanceof CompletionException ? (CompletionException) error : new CompletionException(cause);
        }, executor);
    }

    private static <V> CompletableFuture<V> completable(Future<V> input, Executor executor) {
        if (input instanceof CompletableFuture) {
            return (CompletableFuture<V>) input;
        }
        // A plain Future is waited on inside a task on the executor, which blocks one of its
        // threads until input is done.
        return CompletableFuture.supplyAsync(() -> {
            try {
                return input.get();
            } catch (ExecutionException e) {
                // The task's own failure is rewrapped so that catching can match its cause.
                throw new CompletionException(e.getCause());
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing the future.
                Thread.currentThread().interrupt();
                throw new CompletionException(e);
            }
        }, executor);
    }
}
