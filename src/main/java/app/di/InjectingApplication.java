/*
 * Application base that owns the dependency component, builds it from network constants, Retrofit
 * factories and this application, and hands it out through f().
 */
package app.di;

import com.blockchain.android.BlockchainApplication;

public abstract class InjectingApplication extends BaseApplication implements o1.a.b.b {
    public final o1.a.a.c.c.c componentManager = new o1.a.a.c.c.c(new o1.a.a.c.c.d_2() {
        @Override
        public Object get() {
            // The fourth constructor argument is passed as null.
            return new AppComponent2(new app.network.api.NetworkConstants(), new o1.a.a.c.d.a(InjectingApplication.this), new app.network.api.RetrofitFactories(), null);
        }
    });

    @Override
    public void onCreate() {
        ((AppInitCallback) f()).onApplicationCreated((BlockchainApplication) this);
        // The component callback runs before super.onCreate, so application setup sees injected
        // state before the base class starts.
        super.onCreate();
    }

    @Override
    public final Object f() {
        return componentManager.f();
    }
}
