package ads.mediation.bridge;

import java.util.concurrent.Future;

/** Makes a task that gives one signal of an ad request. */
public interface TaskSource<T> {
    Future<T> create();
}
