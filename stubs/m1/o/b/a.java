// Stand-in for androidx.hilt.work.HiltWorkerFactory under its obfuscated name. The library class is
// final with a package-private constructor, so this WorkerFactory holds the one its module's public
// provideFactory builds from the same map, and creates workers through it.
package m1.o.b;

import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import java.util.Map;

import javax.inject.Provider;

public final class a extends WorkerFactory {
    public final HiltWorkerFactory factory;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public a(Map<String, ? extends Provider<? extends WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
        this.factory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory((Map) workerFactories);
    }

    @Override
    public ListenableWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters) {
        return factory.createWorker(appContext, workerClassName, workerParameters);
    }
}
