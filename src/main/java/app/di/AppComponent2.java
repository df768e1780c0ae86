/*
 * Builds and shares the objects that the app's screens, activities, fragments and notification
 * worker need, from network clients up to view models. Application-wide values live in volatile
 * fields of the outer class; each is created on its first request and then returned from that
 * field, while some endpoints and every view model are made anew on each request. Requests flow
 * down through nested scopes: the outer component hands out a retained-scope builder, that scope
 * hands out activity builders, and activities hand out fragment builders. Activities and fragments
 * return factory bundles that resolve view models by class name through providers keyed by an
 * integer id. onApplicationCreated fills the application's settings, remote config and worker
 * factory fields from these shared values.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.currency.store.CurrencyPreferences;
import app.market.socket.KlinesApi;
import app.market.socket.BlockchainExplorerApi;
import app.market.socket.HistoricalPriceApi;
import app.market.socket.CoinbaseApi;
import app.market.socket.ProductsApi;
import app.market.socket.ConvertorApi;
import app.market.socket.XlmApi;
import app.network.api2.BlockchainApi;
import app.network.api2.BlockchainApi2;
import app.billing.disburse.BillingRepository;
import app.network.api.NetworkConstants;
import app.network.api.RetrofitFactories;
import app.bch.transactions.address.AddressPagedListArgs;
import app.bitcoin.transactions.paging.TransactionsPagingParams;
import app.explorer.eth.transactions.PagingParams;
import app.ui.ads.BaseLocalizedActivity;
import app.ui.ads.BaseToolbarFragment;
import app.transactions.paging2.TransactionPagingParams;
import app.transactions.btc.BtcTransactionPagingParams;
import app.explorer.eth.blockdetail.EthBlockPagerConfig;
import app.explorer.btc.blocks.BtcPagerConfig;
import app.eth.blocks.paging.BlockPager;
import app.xlm.paging.BlocksPagingConfig;
import app.api.holder.ApiDispatcherHolder;
import app.home.data.HomeRepository;
import app.home.data.WebSocketHolder;
import app.ui.main.MainViewModelFactory;
import app.market.candles.MarketStream;
import app.market.candles.StreamState;
import app.settings.SettingsNotifyFragment;
import app.explorer.state.TransactionPager;
import app.di.ui.search.source.eth.EthTransactionListingFactory;
import app.data.btc.transactions.TransactionListingFactory;
import app.transactions.loader.TransactionListing;
import app.search.factory.CoinSearchFactory;
import app.tools.ToolsDependencies;
import app.trade.tasks.TradeDataRepository;
import app.transactions.paging.TransactionPagingConfig;
import app.pagination.config.PageSourceConfig;
import app.calmevia.DetailSourceConfig;
import app.txlist.TransactionListConfig;
import transactions.bitcoin.BtcDependencies;
import transactions.ethereum.EthDependencies;
import com.blockchain.android.BlockchainApplication;
import com.blockchain.android.ui.address.AddressViewModel;
import com.blockchain.android.ui.binance.MarketViewModel;
import com.blockchain.android.ui.binance.TickerViewModel;
import com.blockchain.android.ui.block.BlocksViewModel;
import com.blockchain.android.ui.block.detail.BlockDetailViewModel;
import com.blockchain.android.ui.historical.HistoricalViewModel;
import com.blockchain.android.ui.home.HomeViewModel;
import com.blockchain.android.ui.home.detail.AssetDetailSheetFragment;
import com.blockchain.android.ui.home.detail.AssetDetailViewModel;
import com.blockchain.android.ui.overview.OverviewViewModel;
import com.blockchain.android.ui.search.SearchViewModel;
import com.blockchain.android.ui.setting.SettingViewModel;
import com.blockchain.android.ui.term.TermFragment;
import com.blockchain.android.ui.timeline.TimelineViewModel;
import com.blockchain.android.ui.tools.ToolViewModel;
import com.blockchain.android.ui.trade.TradeViewModel;
import com.blockchain.android.ui.tx.TransactionsViewModel;
import com.blockchain.android.ui.tx.detail.TxDetailViewModel;
import com.blockchain.android.ui.upgrade.UpgradeViewModel;

import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import m1.r.t0;
import m1.r.v0;

/**
 * Every scoped getter follows one shape: read the volatile field; if it still holds the
 * placeholder, lock on that placeholder object, read again, build the value, and write it to the
 * field. Each field starts with its own placeholder instance, so each value has its own monitor,
 * and building one value never blocks a thread that is building an unrelated one. A getter that
 * needs another scoped value calls that getter from inside its own lock, which gives fixed nesting
 * orders such as remoteConfig before remoteConfigSettings.
 */
public final class AppComponent2 extends BaseAppComponent {

    /**
     * Passed to the two helpers that provide the Application object and a Context, and used for
     * nothing else.
     */
    public final o1.a.a.c.d.a applicationModule;
    /**
     * Despite its type, this module is handed to the helpers that build the remote config and the
     * per-source config objects. It is null-checked before the remote config settings and the
     * object stored in gson are built.
     */
    public final NetworkConstants appModule;
    /**
     * Read by the network getters. Most of them only null-check it, while the helpers for the
     * socket executor, call factory, retrofit client and socket client receive it as an argument.
     */
    public final RetrofitFactories networkModule;
    // Scoped values start as a sentinel and are created once under double-checked locking.
    public volatile Object appSettings = new o1.b.b();
    public volatile Object remoteConfigSettings = new o1.b.b();
    /**
     * Built from the value in remoteConfigSettings, so provideRemoteConfig also fills that field
     * when it still holds its placeholder.
     */
    public volatile Object remoteConfig = new o1.b.b();
    /**
     * Only provideRetrofit reads or fills this field, and it does so while holding the
     * retrofitOkHttpClient lock.
     */
    public volatile Object callFactory = new o1.b.b();
    public volatile Object loggingInterceptor = new o1.b.b();
    /**
     * Holds the client that a helper builds for the retrofit instance. It is a different object
     * from okHttpClient, which is built inline with its own settings and is used by the
     * socket-based view models.
     */
    public volatile Object retrofitOkHttpClient = new o1.b.b();
    public volatile Object gson = new o1.b.b();
    public volatile Object rxCallAdapterFactory = new o1.b.b();
    public volatile Object bchEndpoint = new o1.b.b();
    public volatile Object ethEndpoint = new o1.b.b();
    /**
     * Filled only inside provideSocketClient, while that method holds the socketClient lock.
     */
    public volatile Object socketExecutor = new o1.b.b();
    public volatile Object socketConfig = new o1.b.b();
    /**
     * provideSocketClient is the only writer. The market, ticker and trade view model cases call
     * it.
     */
    public volatile Object socketClient = new o1.b.b();
    public volatile Object okHttpClient = new o1.b.b();
    /**
     * Filled from the market view model case of ViewModelProvider rather than from a getter on
     * this class, using the same locking steps.
     */
    public volatile Object binanceEndpoint = new o1.b.b();
    /**
     * Unlike the fields above, this has no placeholder. It stays null until the first
     * onApplicationCreated call.
     */
    public volatile q1.a.a<?> workerFactoryProvider;
    /**
     * Stays null until the first ActivityViewModelProvider.get, which stores a SwitchingProvider
     * with id 1 here. Later activities reuse that provider.
     */
    public volatile q1.a.a<Application> applicationProvider;
    /**
     * Filled only from the trade view model case, with the same locking steps as the getters.
     */
    public volatile Object coinbaseProEndpoint = new o1.b.b();

    /**
     * Only stores the modules. No scoped value is built here, so each value is created on its
     * first request.
     */
    public AppComponent2(NetworkConstants appModule, o1.a.a.c.d.a applicationModule, RetrofitFactories networkModule, NotifyWorkerFactory factory) {
        this.applicationModule = applicationModule;
        this.appModule = appModule;
        this.networkModule = networkModule;
    }

    /**
     * No field keeps this endpoint, so every call repeats the work on the retrofit instance that
     * provideRetrofit assembles for that call. The search view model case calls this twice and so
     * holds two separately created explorer endpoints.
     */
    public static BlockchainExplorerApi provideBlockchainEndpoint(AppComponent2 component) {
        RetrofitFactories networkModule = component.networkModule;
        w1.b0 retrofit = component.provideRetrofit();
        // Throws NullPointerException before any endpoint is made if the component was constructed
        // with a null network module.
        Objects.requireNonNull(networkModule);
        i0.y.c.k.e(retrofit, "retrofit");
        Object endpoint = retrofit.b(BlockchainExplorerApi.class);
        i0.y.c.k.d(endpoint, "retrofit.create(BlockchainEndpoint::class.java)");
        return (BlockchainExplorerApi) endpoint;
    }

    /**
     * A thread arriving after initialization sees the endpoint on the first read and returns
     * without locking. Suppose threads A and B both see the placeholder: A takes the lock and
     * builds while B waits. When B enters, its second read finds the endpoint that A wrote, so B
     * skips building and both return the same object.
     */
    public static BlockchainApi provideBchEndpoint(AppComponent2 component) {
        Object local = component.bchEndpoint;
        if (local instanceof o1.b.b) {
            synchronized (local) {
                local = component.bchEndpoint;
                if (local instanceof o1.b.b) {
                    RetrofitFactories networkModule = component.networkModule;
                    w1.b0 retrofit = component.provideRetrofit();
                    Objects.requireNonNull(networkModule);
                    i0.y.c.k.e(retrofit, "retrofit");
                    Object endpoint = retrofit.b(BlockchainApi.class);
                    i0.y.c.k.d(endpoint, "retrofit.create(BchEndpoint::class.java)");
                    local = (BlockchainApi) endpoint;
                    o1.b.a.a(component.bchEndpoint, local);
                    // The volatile write comes last, after the endpoint is fully obtained, so a
                    // thread that reads the field without the lock never sees a half-built value.
                    // From then on, first reads fail the instanceof test and return at once.
                    component.bchEndpoint = local;
                }
            }
        }
        return (BlockchainApi) local;
    }

    /**
     * Same steps as provideBchEndpoint, for another interface. Neither getter passes another base
     * URL, so both endpoints use the one set in provideRetrofit.
     */
    public static BlockchainApi2 provideEthEndpoint(AppComponent2 component) {
        Object local = component.ethEndpoint;
        if (local instanceof o1.b.b) {
            synchronized (local) {
                local = component.ethEndpoint;
                if (local instanceof o1.b.b) {
                    RetrofitFactories networkModule = component.networkModule;
                    w1.b0 retrofit = component.provideRetrofit();
                    Objects.requireNonNull(networkModule);
                    i0.y.c.k.e(retrofit, "retrofit");
                    Object endpoint = retrofit.b(BlockchainApi2.class);
                    i0.y.c.k.d(endpoint, "retrofit.create(EthEndpoint::class.java)");
                    local = (BlockchainApi2) endpoint;
                    o1.b.a.a(component.ethEndpoint, local);
                    component.ethEndpoint = local;
                }
            }
        }
        return (BlockchainApi2) local;
    }

    /**
     * Locks nest in a fixed order: the socketClient placeholder first, then the socketExecutor
     * placeholder, then the socketConfig placeholder inside provideSocketConfig. The executor and
     * config are created only on this path, so no shown code takes those locks in the opposite
     * order.
     */
    public static d.m.c.f.a provideSocketClient(AppComponent2 component) {
        Object local = component.socketClient;
        if (local instanceof o1.b.b) {
            synchronized (local) {
                local = component.socketClient;
                if (local instanceof o1.b.b) {
                    RetrofitFactories networkModule = component.networkModule;
                    // The executor has its own placeholder check because it must exist before the
                    // socket client is built, and nothing else builds it.
                    Object executor = component.socketExecutor;
                    if (executor instanceof o1.b.b) {
                        synchronized (executor) {
                            executor = component.socketExecutor;
                            if (executor instanceof o1.b.b) {
                                executor = m1.e0.t.W0(component.networkModule);
                                o1.b.a.a(component.socketExecutor, executor);
                                component.socketExecutor = executor;
                            }
                        }
                    }
                    // Combines the module, the executor resolved above and the socket config. The
                    // cast to d.l.a.g0 holds because only the helper call in the branch above
                    // writes socketExecutor.
                    local = m1.e0.t.B(networkModule, (d.l.a.g0) executor, component.provideSocketConfig());
                    o1.b.a.a(component.socketClient, local);
                    component.socketClient = local;
                }
            }
        }
        return (d.m.c.f.a) local;
    }

    /**
     * Builds a client separate from the retrofit one. Three builder settings each get 10 seconds,
     * flag f is set, and two interceptors are added: the shared logging interceptor and
     * ApiHosts.INTERCEPTOR. Only the market, ticker and trade view model cases use this client,
     * each next to the socket client.
     */
    public static t1.d0 provideOkHttpClient(AppComponent2 component) {
        Object local = component.okHttpClient;
        if (local instanceof o1.b.b) {
            synchronized (local) {
                local = component.okHttpClient;
                if (local instanceof o1.b.b) {
                    RetrofitFactories networkModule = component.networkModule;
                    // Comes from its own scoped getter, so this client and the retrofit client
                    // hold the same interceptor object and share its level.
                    t1.a0 interceptor = component.provideLoggingInterceptor();
                    Objects.requireNonNull(networkModule);
                    i0.y.c.k.e(interceptor, "httpLoggingInterceptor");
                    t1.d0.a builder = new t1.d0.a();
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.b(10L, unit);
                    builder.d(10L, unit);
                    builder.e(10L, unit);
                    builder.f = true;
                    builder.a(interceptor);
                    builder.a(app.network.api.ApiHosts.INTERCEPTOR);
                    t1.d0 client = new t1.d0(builder);
                    o1.b.a.a(component.okHttpClient, client);
                    component.okHttpClient = client;
                    local = client;
                }
            }
        }
        return (t1.d0) local;
    }

    /**
     * Assigns the shared settings and remote config to the application, then puts the worker
     * factory provider in a one-entry table keyed by the worker's class name. The provider is kept
     * in workerFactoryProvider, so a second call reuses it but builds a fresh table and factory.
     */
    @Override
    public void onApplicationCreated(BlockchainApplication application) {
        application.sharedPreferencesRepository = provideAppSettings();
        application.firebaseRemoteConfig = provideRemoteConfig();
        q1.a.a provider = workerFactoryProvider;
        if (provider == null) {
            // With id 0, SwitchingProvider.get returns a new NotifyWorkerFactory bound to this
            // component on each call.
            provider = new SwitchingProvider<>(0);
            workerFactoryProvider = provider;
        }
        d.g.b.d.g0.g.L("com.blockchain.android.worker.WorkNotify", provider);
        // The arguments pack one key and its provider as an alternating array, with 1 as the entry
        // count. The key is the same string passed to the check on the line above.
        d.g.c.b.j0 workerFactories = d.g.c.b.j0.h(1, new Object[]{"com.blockchain.android.worker.WorkNotify", provider});
        application.workerFactory = new m1.o.b.a(workerFactories).factory;
    }

    /**
     * Not cached: every call derives a builder from a fresh provideRetrofit result, passes it
     * another base URL and creates the endpoint. As a result, the overview and timeline view
     * models and each createHomeRepository call get their own endpoint object.
     */
    public final CoinbaseApi provideCoinbaseEndpoint() {
        RetrofitFactories networkModule = this.networkModule;
        w1.b0 retrofit = provideRetrofit();
        Objects.requireNonNull(networkModule);
        i0.y.c.k.e(retrofit, "retrofit");
        w1.b0.b builder = new w1.b0.b(retrofit);
        builder.a("https://api.coinbase.com/");
        Object endpoint = builder.b().b(CoinbaseApi.class);
        i0.y.c.k.d(endpoint, "retrofit\n            .ne\u2026baseEndpoint::class.java)");
        return (CoinbaseApi) endpoint;
    }

    /**
     * Called only inside provideSocketClient's lock, so this lock always nests within that one.
     * The four constructor arguments are fixed values, and none comes from a module.
     */
    public final d.m.c.q.c provideSocketConfig() {
        Object local = socketConfig;
        if (local instanceof o1.b.b) {
            synchronized (local) {
                local = socketConfig;
                if (local instanceof o1.b.b) {
                    Objects.requireNonNull(networkModule);
                    local = new d.m.c.q.c(5000L, 5000L, null, 4);
                    o1.b.a.a(socketConfig, local);
                    socketConfig = local;
                }
            }
        }
        return (d.m.c.q.c) local;
    }

    /**
     * Only provideRemoteConfig calls this, from inside its own lock. Builder field a is set to
     * 3600 before the settings object is constructed.
     */
    public final d.g.d.w.o provideRemoteConfigSettings() {
        Object local = remoteConfigSettings;
        if (local instanceof o1.b.b) {
            synchronized (local) {
                local = remoteConfigSettings;
                if (local instanceof o1.b.b) {
                    Objects.requireNonNull(appModule);
                    d.g.d.w.o.b builder = new d.g.d.w.o.b();
                    builder.a = 3600L;
                    d.g.d.w.o settings = new d.g.d.w.o(builder, null);
                    i0.y.c.k.d(settings, "FirebaseRemoteConfigSett\u2026600)\n            .build()");
                    o1.b.a.a(remoteConfigSettings, settings);
                    remoteConfigSettings = settings;
                    local = settings;
                }
            }
        }
        return (d.g.d.w.o) local;
    }

    /**
     * The level is set to NONE on the local object before the field is written, so no thread can
     * obtain this interceptor through the field while it still has its constructor's level. The
     * retrofit client and okHttpClient both use this one instance.
     */
    public final t1.a0 provideLoggingInterceptor() {
        Object local = loggingInterceptor;
        if (local instanceof o1.b.b) {
            synchronized (local) {
                local = loggingInterceptor;
                if (local instanceof o1.b.b) {
                    Objects.requireNonNull(networkModule);
                    t1.r0.a interceptor = new t1.r0.a(null, 1);
                    local = interceptor;
                    t1.r0.a.a_2 level = t1.r0.a.a_2.NONE;
                    i0.y.c.k.e(level, "<set-?>");
                    interceptor.b_4 = level;
                    o1.b.a.a(loggingInterceptor, local);
                    loggingInterceptor = local;
                }
            }
        }
        return (t1.a0) local;
    }

    /**
     * Only the client, the object in gson and the call adapter factory are cached; the builder is
     * new on every call. Callers that want one endpoint for the whole app therefore keep it in
     * their own field, as bchEndpoint and ethEndpoint do.
     */
    public final w1.b0 provideRetrofit() {
        RetrofitFactories networkModule = this.networkModule;
        Object client = retrofitOkHttpClient;
        if (client instanceof o1.b.b) {
            // Lock nesting here is retrofitOkHttpClient, then callFactory, then loggingInterceptor
            // through provideLoggingInterceptor. callFactory is filled only on this path.
            synchronized (client) {
                client = retrofitOkHttpClient;
                if (client instanceof o1.b.b) {
                    RetrofitFactories clientModule = this.networkModule;
                    Object cache = callFactory;
                    if (cache instanceof o1.b.b) {
                        synchronized (cache) {
                            cache = callFactory;
                            if (cache instanceof o1.b.b) {
                                cache = m1.e0.t.U0(this.networkModule);
                                o1.b.a.a(callFactory, cache);
                                callFactory = cache;
                            }
                        }
                    }
                    // The client helper gets the module, the cached call factory and the shared
                    // logging interceptor. The cast to t1.h holds because only the branch just
                    // above writes callFactory.
                    client = m1.e0.t.X0(clientModule, (t1.h) cache, provideLoggingInterceptor());
                    o1.b.a.a(retrofitOkHttpClient, client);
                    retrofitOkHttpClient = client;
                }
            }
        }
        t1.d0 httpClient = (t1.d0) client;
        Object gsonLocal = gson;
        if (gsonLocal instanceof o1.b.b) {
            synchronized (gsonLocal) {
                gsonLocal = gson;
                if (gsonLocal instanceof o1.b.b) {
                    Objects.requireNonNull(appModule);
                    // Builder flags p and n are set before creation. The result is shared by every
                    // retrofit instance this method returns.
                    d.g.e.l gsonBuilder = new d.g.e.l();
                    gsonBuilder.p = true;
                    gsonBuilder.n = true;
                    gsonLocal = gsonBuilder.a();
                    i0.y.c.k.d(gsonLocal, "GsonBuilder()\n        .s\u2026nting()\n        .create()");
                    o1.b.a.a(gson, gsonLocal);
                    gson = gsonLocal;
                }
            }
        }
        d.g.e.k gsonInstance = (d.g.e.k) gsonLocal;
        Object adapterLocal = rxCallAdapterFactory;
        if (adapterLocal instanceof o1.b.b) {
            synchronized (adapterLocal) {
                adapterLocal = rxCallAdapterFactory;
                if (adapterLocal instanceof o1.b.b) {
                    Objects.requireNonNull(this.networkModule);
                    // The adapter factory gets the scheduler read from a static field, with false
                    // as its second argument. requireNonNull stops with the given message if that
                    // static field is null.
                    p1.a.p.b.k scheduler = p1.a.p.j.a.b_4;
                    Objects.requireNonNull(scheduler, "scheduler == null");
                    w1.g0.a.h factory = new w1.g0.a.h(scheduler, false);
                    i0.y.c.k.d(factory, "RxJava3CallAdapterFactor\u2026cheduler(Schedulers.io())");
                    o1.b.a.a(rxCallAdapterFactory, factory);
                    rxCallAdapterFactory = factory;
                    adapterLocal = factory;
                }
            }
        }
        w1.g0.a.h callAdapterFactory = (w1.g0.a.h) adapterLocal;
        Objects.requireNonNull(networkModule);
        // These checks run on every call, after all three parts are resolved, even when each came
        // from its cache.
        i0.y.c.k.e(httpClient, "okHttpClient");
        i0.y.c.k.e(gsonInstance, "gson");
        i0.y.c.k.e(callAdapterFactory, "rxJava3CallAdapterFactory");
        w1.b0.b builder = new w1.b0.b();
        // This is the default base URL. Endpoints for other hosts start a new builder from the
        // returned instance and pass a different URL.
        builder.a("https://api.blockchain.info/");
        builder.b = httpClient;
        // The converter factory wraps the shared gson value, with null and 2 as its other
        // arguments. It goes into the builder's d list, while the call adapter factory goes into
        // its e list.
        RetrofitFactories.JsonConverterFactory converterFactory = new RetrofitFactories.JsonConverterFactory(gsonInstance, null, 2);
        builder.d.add(converterFactory);
        builder.e.add(callAdapterFactory);
        w1.b0 retrofit = builder.b();
        i0.y.c.k.d(retrofit, "Retrofit.Builder()\n     \u2026ory)\n            .build()");
        return retrofit;
    }

    @Override
    public Application getApplication() {
        // Resolves the Application through the same helper call that the providers and
        // SwitchingProvider id 1 use.
        return d.g.b.d.g0.g.Q1(applicationModule);
    }

    /**
     * Returns a new retained-scope builder on each call. Each build creates a separate
     * ActivityRetainedComponentImpl with its own lifecycle field, while all of them share this
     * component's scoped values.
     */
    @Override
    public o1.a.a.c.a.b c() {
        return new ActivityRetainedComponentBuilderImpl(null);
    }

    /**
     * Holds the remoteConfig lock while calling provideRemoteConfigSettings, which may take its
     * own lock. That is the only order in which these two locks nest.
     */
    public final d.g.d.w.j provideRemoteConfig() {
        Object local = remoteConfig;
        if (local instanceof o1.b.b) {
            synchronized (local) {
                local = remoteConfig;
                if (local instanceof o1.b.b) {
                    local = m1.e0.t.V0(appModule, provideRemoteConfigSettings());
                    o1.b.a.a(remoteConfig, local);
                    remoteConfig = local;
                }
            }
        }
        return (d.g.d.w.j) local;
    }

    /**
     * One CurrencyPreferences instance is built from a Context. It is then handed to the
     * application, each injected activity, the three fragment types that receive it, and the view
     * models that take preferences.
     */
    public final CurrencyPreferences provideAppSettings() {
        Object local = appSettings;
        if (local instanceof o1.b.b) {
            synchronized (local) {
                local = appSettings;
                if (local instanceof o1.b.b) {
                    local = new CurrencyPreferences(d.g.b.d.g0.g.R1(applicationModule));
                    o1.b.a.a(appSettings, local);
                    appSettings = local;
                }
            }
        }
        return (CurrencyPreferences) local;
    }

    /**
     * Id 0 yields a new NotifyWorkerFactory bound to this component on every get, id 1 yields the
     * Application, and any other id throws AssertionError carrying that id. Nothing is cached, so
     * repeated gets with id 0 return distinct factories.
     */
    public final class SwitchingProvider<T> implements q1.a.a<T> {
        public final int id;

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            if (id != 0) {
                if (id != 1) {
                    // The shown code constructs this provider only with ids 0 and 1, so this
                    // branch is reached only if a new id is introduced without a matching case.
                    throw new AssertionError(id);
                }
                return (T) d.g.b.d.g0.g.Q1(AppComponent2.this.applicationModule);
            }
            AppComponent2 component = AppComponent2.this;
            Objects.requireNonNull(component);
            return (T) new NotifyWorkerFactory(component);
        }

        public SwitchingProvider(int id) {
            this.id = id;
        }
    }

    /**
     * Created on each ActivityRetainedComponentBuilderImpl.build call. It owns the retained
     * lifecycle object and hands out activity builders; every other value it uses comes from the
     * enclosing AppComponent2.
     */
    public final class ActivityRetainedComponentImpl extends BaseUiHost {
        public volatile Object activityRetainedLifecycle = new o1.b.b();

        public ActivityRetainedComponentImpl(NotifyWorkerFactory factory) {
        }

        /**
         * Uses the same double-checked steps as the outer getters, but the field belongs to this
         * retained instance. Each retained scope therefore gets its own lifecycle object, and
         * repeated calls within one scope share it.
         */
        @Override
        public o1.a.a.a a() {
            Object local = activityRetainedLifecycle;
            if (local instanceof o1.b.b) {
                synchronized (local) {
                    local = activityRetainedLifecycle;
                    if (local instanceof o1.b.b) {
                        local = new o1.a.a.c.c.b.e();
                        o1.b.a.a(activityRetainedLifecycle, local);
                        activityRetainedLifecycle = local;
                    }
                }
            }
            return (o1.a.a.a) local;
        }

        /**
         * Each call returns a fresh builder, and the activity must be set on it before build.
         */
        @Override
        public o1.a.a.c.a.a b() {
            return new ActivityComponentBuilder(null);
        }

        /**
         * Its provider fields start null and are filled on the first map request, and later
         * requests reuse them. The integer given to each ViewModelProvider selects the switch case
         * that builds that view model.
         */
        public final class ViewModelComponentImpl extends BaseDialogHost {
            public volatile q1.a.a<AddressViewModel> addressViewModelProvider;
            public volatile q1.a.a<AssetDetailViewModel> assetDetailViewModelProvider;
            public volatile q1.a.a<BlockDetailViewModel> blockDetailViewModelProvider;
            public volatile q1.a.a<BlocksViewModel> blocksViewModelProvider;
            public volatile q1.a.a<HistoricalViewModel> historicalViewModelProvider;
            public volatile q1.a.a<HomeViewModel> homeViewModelProvider;
            public volatile q1.a.a<MarketViewModel> marketViewModelProvider;
            public volatile q1.a.a<OverviewViewModel> overviewViewModelProvider;
            public volatile q1.a.a<SearchViewModel> searchViewModelProvider;
            public volatile q1.a.a<SettingViewModel> settingViewModelProvider;
            public volatile q1.a.a<TickerViewModel> tickerViewModelProvider;
            public volatile q1.a.a<TimelineViewModel> timelineViewModelProvider;
            public volatile q1.a.a<ToolViewModel> toolViewModelProvider;
            public volatile q1.a.a<TradeViewModel> tradeViewModelProvider;
            public volatile q1.a.a<TransactionsViewModel> transactionsViewModelProvider;
            public volatile q1.a.a<TxDetailViewModel> txDetailViewModelProvider;
            public volatile q1.a.a<UpgradeViewModel> upgradeViewModelProvider;

            public ViewModelComponentImpl(m1.r.o0 viewModelStoreOwner) {
            }

            /**
             * Builds a 17-entry map keyed by fully qualified class name, pairing each key with the
             * provider whose id builds that class; for example, AddressViewModel pairs with id 0
             * and UpgradeViewModel with id 16. Adding a view model means adding a field, an entry
             * with the next id and a switch case, listing its name in getViewModelClassNames, and
             * raising the count 17 in both places.
             */
            @Override
            public Map<String, q1.a.a<t0>> a() {
                d.g.b.d.g0.g.O(17, "expectedSize");
                d.g.c.b.s.a builder = new d.g.c.b.s.a<>(17);
                q1.a.a provider = addressViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(0);
                    addressViewModelProvider = provider;
                }
                // The 17 keys here are the same strings, in the same order, as the names in
                // getViewModelClassNames.
                builder.c("com.blockchain.android.ui.address.AddressViewModel", provider);
                provider = assetDetailViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(1);
                    assetDetailViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.home.detail.AssetDetailViewModel", provider);
                provider = blockDetailViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(2);
                    blockDetailViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.block.detail.BlockDetailViewModel", provider);
                provider = blocksViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(3);
                    blocksViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.block.BlocksViewModel", provider);
                provider = historicalViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(4);
                    historicalViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.historical.HistoricalViewModel", provider);
                provider = homeViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(5);
                    homeViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.home.HomeViewModel", provider);
                provider = marketViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(6);
                    marketViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.binance.MarketViewModel", provider);
                provider = overviewViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(7);
                    overviewViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.overview.OverviewViewModel", provider);
                provider = searchViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(8);
                    searchViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.search.SearchViewModel", provider);
                provider = settingViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(9);
                    settingViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.setting.SettingViewModel", provider);
                provider = tickerViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(10);
                    tickerViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.binance.TickerViewModel", provider);
                provider = timelineViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(11);
                    timelineViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.timeline.TimelineViewModel", provider);
                provider = toolViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(12);
                    toolViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.tools.ToolViewModel", provider);
                provider = tradeViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(13);
                    tradeViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.trade.TradeViewModel", provider);
                provider = transactionsViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(14);
                    transactionsViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.tx.TransactionsViewModel", provider);
                provider = txDetailViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(15);
                    txDetailViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.tx.detail.TxDetailViewModel", provider);
                provider = upgradeViewModelProvider;
                if (provider == null) {
                    provider = new ViewModelProvider<>(16);
                    upgradeViewModelProvider = provider;
                }
                builder.c("com.blockchain.android.ui.upgrade.UpgradeViewModel", provider);
                return builder.a();
            }

            /**
             * Pairs the cached endpoint from provideBchEndpoint with a config from a fresh helper
             * call. The asset detail and blocks cases use it.
             */
            public final BtcPagerConfig createBtcPagerConfig() {
                return new BtcPagerConfig(provideBchEndpoint(AppComponent2.this), m1.e0.t.Z0(AppComponent2.this.appModule));
            }

            /**
             * Combines an explorer endpoint, which is not cached, with a config and the shared
             * preferences. The blocks and transactions cases use it.
             */
            public final BtcDependencies createBtcDependencies() {
                return new BtcDependencies(provideBlockchainEndpoint(AppComponent2.this), m1.e0.t.Z0(AppComponent2.this.appModule), AppComponent2.this.provideAppSettings());
            }

            /**
             * Uses the cached endpoint from provideEthEndpoint. The asset detail and blocks cases
             * each get their own BlockPager.
             */
            public final BlockPager createBlockPager() {
                return new BlockPager(provideEthEndpoint(AppComponent2.this), m1.e0.t.Z0(AppComponent2.this.appModule));
            }

            /**
             * Gathers two uncached endpoints, the cached one from provideBchEndpoint, and a
             * scheduler from a helper. The asset detail and home cases each get a separate
             * repository.
             */
            public final HomeRepository createHomeRepository() {
                return new HomeRepository(AppComponent2.this.provideCoinbaseEndpoint(), provideBlockchainEndpoint(AppComponent2.this), provideBchEndpoint(AppComponent2.this), m1.e0.t.Y0());
            }

            /**
             * Like provideCoinbaseEndpoint, this derives a builder from a fresh retrofit instance
             * and passes another base URL. Nothing keeps the resulting endpoint, so each of the
             * asset detail, blocks and transactions cases creates its own.
             */
            public final BlocksPagingConfig createBlocksPagingConfig() {
                AppComponent2 component = AppComponent2.this;
                RetrofitFactories networkModule = component.networkModule;
                w1.b0 retrofit = component.provideRetrofit();
                Objects.requireNonNull(networkModule);
                i0.y.c.k.e(retrofit, "retrofit");
                w1.b0.b builder = new w1.b0.b(retrofit);
                builder.a("https://horizon.stellar.org/");
                Object endpoint = builder.b().b(XlmApi.class);
                i0.y.c.k.d(endpoint, "retrofit\n            .ne\u2026(XLMEndpoint::class.java)");
                XlmApi xlmEndpoint = (XlmApi) endpoint;
                m1.w.y.c pagingConfig = m1.e0.t.Z0(AppComponent2.this.appModule);
                return new BlocksPagingConfig(xlmEndpoint, pagingConfig);
            }

            /**
             * get builds a new view model on every call. Only the objects behind the outer getters
             * are shared between view models, and the id fixed at construction chooses the case.
             */
            public final class ViewModelProvider<T> implements q1.a.a<T> {
                public final int id;

                @Override
                @SuppressWarnings("unchecked")
                public T get() {
                    AppComponent2 component = AppComponent2.this;
                    switch (this.id) {
                        case 0:
                            {
                                // Each of the three sources is given the config returned by its
                                // own helper call. The Application and remote config follow the
                                // sources in the constructor.
                                BlockchainExplorerApi blockchainEndpoint = provideBlockchainEndpoint(component);
                                m1.w.y.c btcConfig = m1.e0.t.Z0(component.appModule);
                                TransactionsPagingParams btcSource = new TransactionsPagingParams(blockchainEndpoint, btcConfig);
                                BlockchainApi bch = provideBchEndpoint(component);
                                m1.w.y.c bchConfig = m1.e0.t.Z0(component.appModule);
                                AddressPagedListArgs bchSource = new AddressPagedListArgs(bch, bchConfig);
                                BlockchainApi2 eth = provideEthEndpoint(component);
                                m1.w.y.c ethConfig = m1.e0.t.Z0(component.appModule);
                                PagingParams ethSource = new PagingParams(eth, ethConfig);
                                Application application = d.g.b.d.g0.g.Q1(component.applicationModule);
                                d.g.d.w.j config = component.provideRemoteConfig();
                                return (T) new AddressViewModel(btcSource, bchSource, ethSource, application, config);
                            }
                        case 1:
                            {
                                // All four sources come from the create methods above, so this
                                // case and the blocks case build theirs the same way.
                                HomeRepository homeRepository = createHomeRepository();
                                BlocksPagingConfig xlmBlocks = createBlocksPagingConfig();
                                BtcPagerConfig bchBlocks = createBtcPagerConfig();
                                BlockPager ethBlocks = createBlockPager();
                                d.g.d.w.j config = component.provideRemoteConfig();
                                Context context = d.g.b.d.g0.g.R1(component.applicationModule);
                                return (T) new AssetDetailViewModel(homeRepository, xlmBlocks, bchBlocks, ethBlocks, config, context);
                            }
                        case 2:
                            {
                                // BtcTransactionPagingParams takes its config before its endpoint,
                                // the reverse of the other two sources in this case.
                                m1.w.y.c btcConfig = m1.e0.t.Z0(component.appModule);
                                BlockchainExplorerApi blockchainEndpoint = provideBlockchainEndpoint(component);
                                BtcTransactionPagingParams btcSource = new BtcTransactionPagingParams(btcConfig, blockchainEndpoint);
                                BlockchainApi bch = provideBchEndpoint(component);
                                m1.w.y.c bchConfig = m1.e0.t.Z0(component.appModule);
                                TransactionPagingParams bchSource = new TransactionPagingParams(bch, bchConfig);
                                BlockchainApi2 eth = provideEthEndpoint(component);
                                m1.w.y.c ethConfig = m1.e0.t.Z0(component.appModule);
                                EthBlockPagerConfig ethSource = new EthBlockPagerConfig(eth, ethConfig);
                                Application application = d.g.b.d.g0.g.Q1(component.applicationModule);
                                d.g.d.w.j config = component.provideRemoteConfig();
                                CurrencyPreferences preferences = component.provideAppSettings();
                                return (T) new BlockDetailViewModel(btcSource, bchSource, ethSource, application, config, preferences);
                            }
                        case 3:
                            {
                                // The constructor takes the sources in the order btc, eth, bch,
                                // xlm, which differs from the argument order in the asset detail
                                // case.
                                BtcDependencies btcBlocks = createBtcDependencies();
                                BlockPager ethBlocks = createBlockPager();
                                BtcPagerConfig bchBlocks = createBtcPagerConfig();
                                BlocksPagingConfig xlmBlocks = createBlocksPagingConfig();
                                Application application = d.g.b.d.g0.g.Q1(component.applicationModule);
                                d.g.d.w.j config = component.provideRemoteConfig();
                                return (T) new BlocksViewModel(btcBlocks, ethBlocks, bchBlocks, xlmBlocks, application, config);
                            }
                        case 4:
                            {
                                // The price endpoint is derived for each view model from a fresh
                                // retrofit instance with another base URL, and it is wrapped
                                // together with a scheduler from a helper.
                                RetrofitFactories networkModule = component.networkModule;
                                w1.b0 retrofit = component.provideRetrofit();
                                Objects.requireNonNull(networkModule);
                                i0.y.c.k.e(retrofit, "retrofit");
                                w1.b0.b builder = new w1.b0.b(retrofit);
                                builder.a("https://web-api.coinmarketcap.com/");
                                Object endpoint = builder.b().b(HistoricalPriceApi.class);
                                i0.y.c.k.d(endpoint, "retrofit\n            .ne\u2026tCapEndpoint::class.java)");
                                HistoricalPriceApi coinMarketCapEndpoint = (HistoricalPriceApi) endpoint;
                                r1.b.b0 scheduler = m1.e0.t.Y0();
                                ApiDispatcherHolder historicalSource = new ApiDispatcherHolder(coinMarketCapEndpoint, scheduler);
                                CurrencyPreferences preferences = component.provideAppSettings();
                                Context context = d.g.b.d.g0.g.R1(component.applicationModule);
                                d.g.d.w.j config = component.provideRemoteConfig();
                                return (T) new HistoricalViewModel(historicalSource, preferences, context, config);
                            }
                        case 5:
                            {
                                // Gets its own HomeRepository, separate from the one built in the
                                // asset detail case.
                                HomeRepository homeRepository = createHomeRepository();
                                d.g.d.w.j config = component.provideRemoteConfig();
                                Application application = d.g.b.d.g0.g.Q1(component.applicationModule);
                                return (T) new HomeViewModel(homeRepository, config, application);
                            }
                        case 6:
                            {
                                // The socket client and okHttpClient are shared. The Application
                                // is fetched twice through the same helper: once for the stream
                                // and once for the view model.
                                d.m.c.f.a client = provideSocketClient(component);
                                t1.d0 httpClient = provideOkHttpClient(component);
                                Application application = d.g.b.d.g0.g.Q1(component.applicationModule);
                                // Unlike the other endpoints with their own base URLs, this one is
                                // cached on the component under the binanceEndpoint placeholder
                                // lock, so every market view model gets the same endpoint object.
                                Object local = component.binanceEndpoint;
                                if (local instanceof o1.b.b) {
                                    synchronized (local) {
                                        local = component.binanceEndpoint;
                                        if (local instanceof o1.b.b) {
                                            RetrofitFactories networkModule = component.networkModule;
                                            w1.b0 retrofit = component.provideRetrofit();
                                            Objects.requireNonNull(networkModule);
                                            i0.y.c.k.e(retrofit, "retrofit");
                                            w1.b0.b builder = new w1.b0.b(retrofit);
                                            builder.a("https://www.binance.com/");
                                            Object endpoint = builder.b().b(KlinesApi.class);
                                            i0.y.c.k.d(endpoint, "retrofit\n            .ne\u2026anceEndpoint::class.java)");
                                            local = (KlinesApi) endpoint;
                                            o1.b.a.a(component.binanceEndpoint, local);
                                            component.binanceEndpoint = local;
                                        }
                                    }
                                }
                                KlinesApi binance = (KlinesApi) local;
                                MarketStream marketStream = new MarketStream(client, httpClient, application, binance);
                                d.g.d.w.j config = component.provideRemoteConfig();
                                Application viewModelApplication = d.g.b.d.g0.g.Q1(component.applicationModule);
                                return (T) new MarketViewModel(marketStream, config, viewModelApplication);
                            }
                        case 7:
                            {
                                // A new endpoint from provideCoinbaseEndpoint on each call, paired
                                // with a fresh config in the pager.
                                CoinbaseApi coinbaseEndpoint = component.provideCoinbaseEndpoint();
                                m1.w.y.c pagingConfig = m1.e0.t.Z0(component.appModule);
                                TransactionPager transactionPager = new TransactionPager(coinbaseEndpoint, pagingConfig);
                                Application application = d.g.b.d.g0.g.Q1(component.applicationModule);
                                CurrencyPreferences preferences = component.provideAppSettings();
                                d.g.d.w.j config = component.provideRemoteConfig();
                                return (T) new OverviewViewModel(transactionPager, application, preferences, config);
                            }
                        case 8:
                            {
                                // The listing and the listing factory each receive their own
                                // explorer endpoint, because provideBlockchainEndpoint builds one
                                // anew each time. Both get the same cached bch endpoint object.
                                BlockchainExplorerApi blockchainEndpoint = provideBlockchainEndpoint(component);
                                BlockchainApi bch = provideBchEndpoint(component);
                                m1.w.y.c utxoConfig = m1.e0.t.Z0(component.appModule);
                                TransactionListing utxoListing = new TransactionListing(blockchainEndpoint, bch, utxoConfig);
                                BlockchainApi2 eth = provideEthEndpoint(component);
                                m1.w.y.c ethConfig = m1.e0.t.Z0(component.appModule);
                                EthTransactionListingFactory ethListing = new EthTransactionListingFactory(eth, ethConfig);
                                BlockchainExplorerApi lookupBlockchainEndpoint = provideBlockchainEndpoint(component);
                                BlockchainApi lookupBch = provideBchEndpoint(component);
                                m1.w.y.c lookupConfig = m1.e0.t.Z0(component.appModule);
                                TransactionListingFactory utxoListingFactory = new TransactionListingFactory(lookupBlockchainEndpoint, lookupBch, lookupConfig);
                                Context context = d.g.b.d.g0.g.R1(component.applicationModule);
                                d.g.d.w.j config = component.provideRemoteConfig();
                                CurrencyPreferences preferences = component.provideAppSettings();
                                return (T) new SearchViewModel(utxoListing, ethListing, utxoListingFactory, context, config, preferences);
                            }
                        case 9:
                            {
                                // Needs no network object, only the Context and the shared
                                // preferences.
                                Context context = d.g.b.d.g0.g.R1(component.applicationModule);
                                CurrencyPreferences preferences = component.provideAppSettings();
                                return (T) new SettingViewModel(context, preferences);
                            }
                        case 10:
                            {
                                // Shares the socket client and okHttpClient with the market and
                                // trade cases, but wraps them in a new StreamState for each view
                                // model.
                                d.m.c.f.a client = provideSocketClient(component);
                                t1.d0 httpClient = provideOkHttpClient(component);
                                Application application = d.g.b.d.g0.g.Q1(component.applicationModule);
                                StreamState streamState = new StreamState(client, httpClient, application);
                                d.g.d.w.j config = component.provideRemoteConfig();
                                Application viewModelApplication = d.g.b.d.g0.g.Q1(component.applicationModule);
                                return (T) new TickerViewModel(streamState, config, viewModelApplication);
                            }
                        case 11:
                            {
                                // Another new endpoint from provideCoinbaseEndpoint, wrapped with
                                // a config in a CoinSearchFactory for this view model only.
                                CoinbaseApi coinbaseEndpoint = component.provideCoinbaseEndpoint();
                                m1.w.y.c pagingConfig = m1.e0.t.Z0(component.appModule);
                                CoinSearchFactory coinSearchFactory = new CoinSearchFactory(coinbaseEndpoint, pagingConfig);
                                CurrencyPreferences preferences = component.provideAppSettings();
                                Context context = d.g.b.d.g0.g.R1(component.applicationModule);
                                d.g.d.w.j config = component.provideRemoteConfig();
                                return (T) new TimelineViewModel(coinSearchFactory, preferences, context, config);
                            }
                        case 12:
                            {
                                // The tools endpoint is derived for each view model from a fresh
                                // retrofit instance with another base URL, and it is paired with a
                                // scheduler from a helper.
                                RetrofitFactories networkModule = component.networkModule;
                                w1.b0 retrofit = component.provideRetrofit();
                                Objects.requireNonNull(networkModule);
                                i0.y.c.k.e(retrofit, "retrofit");
                                w1.b0.b builder = new w1.b0.b(retrofit);
                                builder.a("https://markets.api.alrozo.com/");
                                Object endpoint = builder.b().b(ConvertorApi.class);
                                i0.y.c.k.d(endpoint, "retrofit\n            .ne\u2026oolsEndpoint::class.java)");
                                ConvertorApi toolsEndpoint = (ConvertorApi) endpoint;
                                r1.b.b0 scheduler = m1.e0.t.Y0();
                                ToolsDependencies toolsDependencies = new ToolsDependencies(toolsEndpoint, scheduler);
                                CurrencyPreferences preferences = component.provideAppSettings();
                                Application application = d.g.b.d.g0.g.Q1(component.applicationModule);
                                return (T) new ToolViewModel(toolsDependencies, preferences, application);
                            }
                        case 13:
                            {
                                // Cached on the component like the market endpoint, so all trade
                                // view models share it. The repository and the socket wrapper are
                                // new each time.
                                Object local = component.coinbaseProEndpoint;
                                if (local instanceof o1.b.b) {
                                    synchronized (local) {
                                        local = component.coinbaseProEndpoint;
                                        if (local instanceof o1.b.b) {
                                            RetrofitFactories networkModule = component.networkModule;
                                            w1.b0 retrofit = component.provideRetrofit();
                                            Objects.requireNonNull(networkModule);
                                            i0.y.c.k.e(retrofit, "retrofit");
                                            w1.b0.b builder = new w1.b0.b(retrofit);
                                            builder.a("https://api.pro.coinbase.com/");
                                            Object endpoint = builder.b().b(ProductsApi.class);
                                            i0.y.c.k.d(endpoint, "retrofit\n            .ne\u2026eProEndpoint::class.java)");
                                            local = (ProductsApi) endpoint;
                                            o1.b.a.a(component.coinbaseProEndpoint, local);
                                            component.coinbaseProEndpoint = local;
                                        }
                                    }
                                }
                                ProductsApi coinbasePro = (ProductsApi) local;
                                r1.b.b0 scheduler = m1.e0.t.Y0();
                                Application application = d.g.b.d.g0.g.Q1(component.applicationModule);
                                TradeDataRepository tradeDataRepository = new TradeDataRepository(coinbasePro, scheduler, application);
                                d.g.d.w.j config = component.provideRemoteConfig();
                                Context context = d.g.b.d.g0.g.R1(component.applicationModule);
                                d.m.c.f.a client = provideSocketClient(component);
                                t1.d0 httpClient = provideOkHttpClient(component);
                                Application socketApplication = d.g.b.d.g0.g.Q1(component.applicationModule);
                                WebSocketHolder webSocketHolder = new WebSocketHolder(client, httpClient, socketApplication);
                                return (T) new TradeViewModel(tradeDataRepository, config, context, webSocketHolder);
                            }
                        case 14:
                            {
                                // Mixes helper-built sources with two that are built inline. The
                                // bch listing in this case also takes the shared preferences.
                                BtcDependencies btcTransactions = createBtcDependencies();
                                BlockchainApi bch = provideBchEndpoint(component);
                                m1.w.y.c bchConfig = m1.e0.t.Z0(component.appModule);
                                CurrencyPreferences preferences = component.provideAppSettings();
                                TransactionListConfig bchTransactions = new TransactionListConfig(bch, bchConfig, preferences);
                                BlocksPagingConfig xlmTransactions = createBlocksPagingConfig();
                                BlockchainApi2 eth = provideEthEndpoint(component);
                                m1.w.y.c ethConfig = m1.e0.t.Z0(component.appModule);
                                EthDependencies ethTransactions = new EthDependencies(eth, ethConfig);
                                Application application = d.g.b.d.g0.g.Q1(component.applicationModule);
                                d.g.d.w.j config = component.provideRemoteConfig();
                                return (T) new TransactionsViewModel(btcTransactions, bchTransactions, xlmTransactions, ethTransactions, application, config);
                            }
                        case 15:
                            {
                                // Three sources, each with its own helper-made config; the eth
                                // source uses the cached endpoint from provideEthEndpoint.
                                BlockchainExplorerApi blockchainEndpoint = provideBlockchainEndpoint(component);
                                m1.w.y.c btcConfig = m1.e0.t.Z0(component.appModule);
                                PageSourceConfig btcSource = new PageSourceConfig(blockchainEndpoint, btcConfig);
                                BlockchainApi bch = provideBchEndpoint(component);
                                m1.w.y.c bchConfig = m1.e0.t.Z0(component.appModule);
                                TransactionPagingConfig bchSource = new TransactionPagingConfig(bch, bchConfig);
                                BlockchainApi2 eth = provideEthEndpoint(component);
                                m1.w.y.c ethConfig = m1.e0.t.Z0(component.appModule);
                                DetailSourceConfig ethSource = new DetailSourceConfig(eth, ethConfig);
                                Application application = d.g.b.d.g0.g.Q1(component.applicationModule);
                                d.g.d.w.j config = component.provideRemoteConfig();
                                return (T) new TxDetailViewModel(btcSource, bchSource, ethSource, application, config);
                            }
                        case 16:
                            {
                                // A new BillingRepository for each view model, built from the same
                                // Context helper that supplies the view model's own Context.
                                Context context = d.g.b.d.g0.g.R1(component.applicationModule);
                                BillingRepository billingRepository = new BillingRepository(context);
                                Context viewModelContext = d.g.b.d.g0.g.R1(component.applicationModule);
                                return (T) new UpgradeViewModel(billingRepository, viewModelContext);
                            }
                        default:
                            {
                                // Reached only for an id outside 0 to 16. The map in a() creates
                                // providers only with ids in that range.
                                throw new AssertionError(this.id);
                            }
                    }
                }

                public ViewModelProvider(int id) {
                    this.id = id;
                }
            }
        }

        /**
         * savedStateHandle rejects null with NullPointerException and wraps the handle it
         * receives. If savedStateHandle was never called, build passes null to the component.
         */
        public final class ViewModelComponentBuilder implements o1.a.a.c.a.d_2 {
            public m1.r.o0 viewModelStoreOwner;

            public ViewModelComponentBuilder(NotifyWorkerFactory factory) {
            }

            @Override
            public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
                this.viewModelStoreOwner = new m1.r.o0(Objects.requireNonNull(handle));
                return this;
            }

            @Override
            public ViewModelComponentImpl build() {
                return new ViewModelComponentImpl(viewModelStoreOwner);
            }
        }

        /**
         * Built once per activity by ActivityComponentBuilder. It caches only the MainViewModel
         * factory provider; everything else it hands out comes from the outer component or is
         * rebuilt on each request.
         */
        public final class ActivityComponentImpl extends BaseFeatureHost {
            public volatile q1.a.a<MainViewModelFactory> mainViewModelFactoryProvider;
            public final Activity activity;

            public ActivityComponentImpl(Activity activity, NotifyWorkerFactory factory) {
                this.activity = activity;
            }

            @Override
            public o1.a.a.c.b.c a() {
                // Each call rebuilds the name set, a fresh view model component builder and the
                // activity-level factory set. It then bundles them with the Application and the
                // fragment factory value read from a static field.
                Application application = d.g.b.d.g0.g.Q1(AppComponent2.this.applicationModule);
                Set<String> viewModelNames = getViewModelClassNames();
                ViewModelComponentBuilder builder = new ViewModelComponentBuilder(null);
                Set<v0.b> factories = buildViewModelFactories();
                d.g.c.b.k0 fragmentFactories = d.g.c.b.k0.J;
                return new o1.a.a.c.b.c(application, viewModelNames, builder, factories, fragmentFactories);
            }

            @Override
            public void injectActivity(BaseLocalizedActivity instance) {
                // Both values come from the outer component's caches, so every injected activity
                // receives the same two objects the application got.
                instance.sharedPreferencesRepository = AppComponent2.this.provideAppSettings();
                instance.firebaseRemoteConfig = AppComponent2.this.provideRemoteConfig();
            }

            /**
             * Builds the view model factory for this activity, using its intent extras as default arguments.
             */
            public final Set<v0.b> buildViewModelFactories() {
                Activity baseActivity = activity;
                Application application = d.g.b.d.g0.g.Q1(AppComponent2.this.applicationModule);
                Map viewModelProviders = buildViewModelProviders();
                // The cast throws ClassCastException unless the activity is a ComponentActivity,
                // so only such activities can use these factories.
                ComponentActivity componentActivity = (ComponentActivity) baseActivity;
                Bundle extras;
                // A missing intent and an intent without extras both leave extras null, and the
                // factories are then built with null.
                if (baseActivity.getIntent() != null) {
                    extras = baseActivity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                // The first factory gets the Application, the activity and the extras. The second
                // wraps it together with the MainViewModel provider map, and the returned set
                // holds only that combined factory.
                m1.r.p0 factory = new m1.r.p0(application, componentActivity, extras);
                m1.o.a.a hiltFactory = new m1.o.a.a(componentActivity, extras, factory, viewModelProviders);
                int sizeHint = d.g.c.b.t.b;
                return new d.g.c.b.n0<>(hiltFactory);
            }

            /**
             * Returns the class names of the view models this component can create.
             */
            public Set<String> getViewModelClassNames() {
                // Collects all 17 names: the first six are written directly, and the other eleven
                // are copied in after them. For example, remainingNames[0], the market view model,
                // lands in names[6], and remainingNames[10], the upgrade view model, lands in
                // names[16].
                String[] remainingNames = {"com.blockchain.android.ui.binance.MarketViewModel",
                        "com.blockchain.android.ui.overview.OverviewViewModel",
                        "com.blockchain.android.ui.search.SearchViewModel",
                        "com.blockchain.android.ui.setting.SettingViewModel",
                        "com.blockchain.android.ui.binance.TickerViewModel",
                        "com.blockchain.android.ui.timeline.TimelineViewModel",
                        "com.blockchain.android.ui.tools.ToolViewModel",
                        "com.blockchain.android.ui.trade.TradeViewModel",
                        "com.blockchain.android.ui.tx.TransactionsViewModel",
                        "com.blockchain.android.ui.tx.detail.TxDetailViewModel",
                        "com.blockchain.android.ui.upgrade.UpgradeViewModel"};
                int sizeHint = d.g.c.b.t.b;
                d.g.b.d.g0.g.B(true, "the total number of elements must fit in an int");
                Object[] names = new Object[17];
                names[0] = "com.blockchain.android.ui.address.AddressViewModel";
                names[1] = "com.blockchain.android.ui.home.detail.AssetDetailViewModel";
                names[2] = "com.blockchain.android.ui.block.detail.BlockDetailViewModel";
                names[3] = "com.blockchain.android.ui.block.BlocksViewModel";
                names[4] = "com.blockchain.android.ui.historical.HistoricalViewModel";
                names[5] = "com.blockchain.android.ui.home.HomeViewModel";
                // Copying 11 elements from offset 0 into offset 6 fills exactly indices 6 to 16,
                // so no slot of the array is left unset. Changing either list means changing 17, 6
                // and 11 together.
                System.arraycopy(remainingNames, 0, names, 6, 11);
                return d.g.c.b.t.B(17, names);
            }

            /**
             * Maps view model class names to the factories that create them with extra arguments.
             */
            public final Map<String, q1.a.a<m1.o.a.b<? extends t0>>> buildViewModelProviders() {
                // The provider is cached per activity component. Only MainViewModel is mapped
                // here, so this path serves no other view model.
                q1.a.a provider = mainViewModelFactoryProvider;
                if (provider == null) {
                    provider = new ActivityViewModelProvider<>(0);
                    mainViewModelFactoryProvider = provider;
                }
                d.g.b.d.g0.g.L("com.blockchain.android.ui.main.MainViewModel", provider);
                // The key and provider are packed as an alternating array with a count of 1, the
                // same way as the worker table in onApplicationCreated.
                return d.g.c.b.j0.h(1, new Object[]{"com.blockchain.android.ui.main.MainViewModel", provider});
            }

            @Override
            public o1.a.a.c.a.c c() {
                return new FragmentComponentBuilder(null);
            }

            /**
             * Each get returns a new MainViewModelFactory holding the application provider, not
             * the Application itself. That provider is created with id 1 on first use and stored
             * on AppComponent2, so every activity shares it.
             */
            public final class ActivityViewModelProvider<T> implements q1.a.a<T> {
                @Override
                @SuppressWarnings("unchecked")
                public T get() {
                    AppComponent2 component = AppComponent2.this;
                    q1.a.a provider = component.applicationProvider;
                    if (provider == null) {
                        provider = component.new SwitchingProvider<>(1);
                        component.applicationProvider = provider;
                    }
                    return (T) new MainViewModelFactory(provider);
                }

                public ActivityViewModelProvider(int id) {
                }
            }

            /**
             * Built once per fragment. Its factory bundle places a fragment-level factory set,
             * built from the fragment's arguments, next to the activity's own set.
             */
            public final class FragmentComponentImpl extends BaseScreenHost {
                public final Fragment fragment;

                public FragmentComponentImpl(Fragment fragment, NotifyWorkerFactory factory) {
                    this.fragment = fragment;
                }

                @Override
                public o1.a.a.c.b.c a() {
                    Application application = d.g.b.d.g0.g.Q1(AppComponent2.this.applicationModule);
                    // Calls buildViewModelFactories and buildViewModelProviders on the enclosing
                    // activity component. The activity must therefore still be a
                    // ComponentActivity, and the MainViewModel provider object is the one cached
                    // on that activity component.
                    Set<String> viewModelNames = ActivityComponentImpl.this.getViewModelClassNames();
                    ActivityComponentImpl activityComponent = ActivityComponentImpl.this;
                    ViewModelComponentBuilder builder = new ViewModelComponentBuilder(null);
                    Set<v0.b> activityFactories = activityComponent.buildViewModelFactories();
                    Fragment baseFragment = fragment;
                    Application fragmentApplication = d.g.b.d.g0.g.Q1(AppComponent2.this.applicationModule);
                    Map viewModelProviders = ActivityComponentImpl.this.buildViewModelProviders();
                    // getArguments returns null for a fragment that has no arguments, and that
                    // null is passed on to both factories.
                    Bundle arguments = baseFragment.getArguments();
                    m1.r.p0 factory = new m1.r.p0(fragmentApplication, baseFragment, arguments);
                    m1.o.a.a hiltFactory = new m1.o.a.a(baseFragment, arguments, factory, viewModelProviders);
                    int sizeHint = d.g.c.b.t.b;
                    d.g.c.b.n0 fragmentFactories = new d.g.c.b.n0<>(hiltFactory);
                    return new o1.a.a.c.b.c(application, viewModelNames, builder, activityFactories, fragmentFactories);
                }

                @Override
                public void injectFragment(BaseToolbarFragment instance) {
                    // Only the shared preferences are assigned for this fragment type, and it is
                    // the same single instance used across the app.
                    instance.sharedPreferencesRepository = AppComponent2.this.provideAppSettings();
                }

                @Override
                public void inject(AssetDetailSheetFragment instance) {
                    instance.sharedPreferencesRepository = AppComponent2.this.provideAppSettings();
                }

                @Override
                public void injectTermFragment(TermFragment instance) {
                    instance.sharedPreferencesRepository = AppComponent2.this.provideAppSettings();
                }

                @Override
                public void injectFragment(SettingsNotifyFragment instance) {
                }
            }

            /**
             * fragment(...) must be called before build. Otherwise the component holds a null
             * fragment, and its a() throws NullPointerException when it reads the arguments.
             */
            public final class FragmentComponentBuilder implements o1.a.a.c.a.c {
                public Fragment fragment;

                public FragmentComponentBuilder(NotifyWorkerFactory factory) {
                }

                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    this.fragment = Objects.requireNonNull(fragment);
                    return this;
                }

                @Override
                public FragmentComponentImpl build() {
                    return new FragmentComponentImpl(fragment, null);
                }
            }
        }

        /**
         * activity(...) must be called before build. With a null activity, buildViewModelFactories
         * throws NullPointerException when it asks for the intent.
         */
        public final class ActivityComponentBuilder implements o1.a.a.c.a.a {
            public Activity activity;

            public ActivityComponentBuilder(NotifyWorkerFactory factory) {
            }

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = Objects.requireNonNull(activity);
                return this;
            }

            @Override
            public ActivityComponentImpl build() {
                return new ActivityComponentImpl(activity, null);
            }
        }
    }

    /**
     * Every build returns a new retained component with its own lifecycle field; nothing is cached
     * here.
     */
    public final class ActivityRetainedComponentBuilderImpl implements o1.a.a.c.a.b {
        public ActivityRetainedComponentBuilderImpl(NotifyWorkerFactory factory) {
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            return new ActivityRetainedComponentImpl(null);
        }
    }
}
