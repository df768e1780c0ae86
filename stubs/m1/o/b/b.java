// Stand-in for androidx.hilt.work.WorkerAssistedFactory under its obfuscated name: a = create.
package m1.o.b;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

/**
 * Routes WorkerAssistedFactory.create to the abstract a, arguments unchanged.
 */
public interface b<T extends ListenableWorker> extends WorkerAssistedFactory<T> {
    T a(Context appContext, WorkerParameters params);

    @Override
    default T create(Context appContext, WorkerParameters params) {
        return a(appContext, params);
    }
}
