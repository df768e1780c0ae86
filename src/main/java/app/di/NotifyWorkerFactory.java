/*
 * Worker factory that builds notification workers with dependencies taken from the app component.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.blockchain.android.worker.WorkNotify;

public class NotifyWorkerFactory implements m1.o.b.b {
    public final AppComponent2 dependencies;

    public NotifyWorkerFactory(AppComponent2 dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public ListenableWorker a(Context appContext, WorkerParameters params) {
        // Each call creates a new WorkNotify with the component's Coinbase endpoint; no other
        // worker type is produced here.
        return new WorkNotify(appContext, params, dependencies.provideCoinbaseEndpoint(), m1.e0.t.Y0());
    }
}
