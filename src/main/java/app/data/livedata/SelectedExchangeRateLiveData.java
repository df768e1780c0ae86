/*
 * Keeps the ExchangeRate for the code from getPrefs().getExchangeCurrencyCode(), looked up in the
 * ExchangeRateStore that rateSource holds. Activation, tableObserver's a callback, and a
 * preference change with the key exchange_currency all lead to refreshRate. refreshRate passes a
 * new OnChangeCoroutine to T0 with the scope value. onActive and onInactive add and remove the
 * table observer and the preference listener as a pair.
 */
package app.data.livedata;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import app.di.AppComponent;
import app.di.BaseApplication;
import app.exchangerate.ExchangeRate;
import app.exchangerate.ExchangeRateRepository;
import app.exchangerate.ExchangeRateStore;

import i0.w.i.a;

import java.util.Set;

/**
 * Holds the rate for the currency code kept in the app component. While active, it reloads when the
 * "exchange_rates" table changes and when the "exchange_currency" preference changes.
 */
public final class SelectedExchangeRateLiveData
        extends LiveData<ExchangeRate>
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int NO_FLAGS;
    public final BaseApplication application;
    /**
     * Obtained once from ExchangeRateRepository.getInstance; RateSourceInitializer reads its store
     * and RepositoryInitializer reads its database.e.
     */
    public final ExchangeRateRepository rateStore;
    public final i0.g rateSource;
    /**
     * Built from RepositoryInitializer, so it wraps rateStore.database.e and not a
     * SharedPreferences; onActive and onInactive cast its value to m1.a0.k. The shared preferences
     * used here come from getPrefs().
     */
    public final i0.g preferences;
    public final i0.g scope;
    /**
     * Built for the exchange_rates table; its a callback ignores the set of table names it
     * receives and always calls refreshRate.
     */
    public final m1.a0.k.c tableObserver;

    static {
        NO_FLAGS = 0;
    }

    public SelectedExchangeRateLiveData(BaseApplication application) {
        i0.y.c.k.e(application, "application");
        this.application = application;
        this.rateStore = ExchangeRateRepository.getInstance(application);
        this.rateSource = p1.a.p.i.a.b2(new RateSourceInitializer());
        this.preferences = p1.a.p.i.a.b2(new RepositoryInitializer());
        this.scope = p1.a.p.i.a.b2(SelectedExchangeRateScopeProvider.INSTANCE);
        this.tableObserver = new m1.a0.k.c("exchange_rates") {
            @Override
            public void a(Set<String> tables) {
                i0.y.c.k.e(tables, "tables");
                SelectedExchangeRateLiveData.this.refreshRate();
            }
        };
    }

    @Override
    public void onActive() {
        ((m1.a0.k) preferences.getValue()).a(tableObserver);
        // The first refreshRate runs after both registrations, so the value is reloaded on every
        // activation even if neither source has changed.
        getPrefs().sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        refreshRate();
    }

    @Override
    public void onInactive() {
        ((m1.a0.k) preferences.getValue()).tracker.removeObserver(tableObserver);
        getPrefs().sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        i0.y.c.k.e(sharedPreferences, "sharedPreferences");
        i0.y.c.k.e(key, "key");
        // The constant comes first, so a null key gives false instead of an exception; the match
        // is exact and case-sensitive, and any other key is ignored.
        if (i0.y.c.k.a("exchange_currency", key)) {
            refreshRate();
        }
    }

    /**
     * Returns the app component: the coroutine reads the currency code from it, and the listener
     * methods use its sharedPreferences field.
     */
    public final AppComponent getPrefs() {
        return application.getAppComponent();
    }

    /**
     * Posts the rate of the selected exchange currency; called when the live data becomes active,
     * when the exchange rate table changes and when the selected currency changes.
     */
    public final void refreshRate() {
        // Every call creates a new OnChangeCoroutine that carries no state of its own; the
        // currency code is read when that coroutine runs.
        i0.a.a.a.y0.m.o1.c.T0((r1.b.d0) scope.getValue(), null, null, new OnChangeCoroutine(null), 3, null);
    }

    final class RateSourceInitializer extends i0.y.c.m implements i0.y.b.a {

        RateSourceInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Returns the repository's store, which the coroutine casts to ExchangeRateStore
            // before calling findRate.
            return SelectedExchangeRateLiveData.this.rateStore.store;
        }
    }

    final class RepositoryInitializer extends i0.y.c.m implements i0.y.b.a {

        RepositoryInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return SelectedExchangeRateLiveData.this.rateStore.database.e;
        }
    }

    @i0.w.j.a.e(c = "com.blockchain.android.data.SelectedExchangeRateLiveData$onChange$1",
       f = "SelectedExchangeRateLiveData.kt", l = {}, m = "invokeSuspend")
    final class OnChangeCoroutine extends i0.w.j.a.h implements i0.y.b.o {

        OnChangeCoroutine(i0.w.d_2 completion) {
            super(2, completion);
        }

        @Override
        public final i0.w.d_2<i0.s> b(Object value, i0.w.d_2<?> completion) {
            i0.y.c.k.e(completion, "completion");
            return (i0.w.d_2<i0.s>) (i0.w.d_2) new OnChangeCoroutine(completion);
        }

        @Override
        public final Object p(Object receiver, Object continuation) {
            i0.w.d_2<? super i0.s> completion = (i0.w.d_2) continuation;
            i0.y.c.k.e(completion, "completion");
            completion.getContext();
            i0.s unit = i0.s.a;
            a suspended = a.COROUTINE_SUSPENDED;
            p1.a.p.i.a.a3(unit);
            // The code is read when this runs rather than when refreshRate was called, so a
            // currency change made in between is already picked up.
            String prefCurrency = SelectedExchangeRateLiveData.this.getPrefs().getExchangeCurrencyCode();
            // postValue may be called from any thread; whatever findRate returns is posted, null
            // included.
            SelectedExchangeRateLiveData.this.postValue(
                    ((ExchangeRateStore) SelectedExchangeRateLiveData.this.rateSource.getValue()).findRate(prefCurrency));
            return unit;
        }

        public final Object u(Object result) {
            a suspended = a.COROUTINE_SUSPENDED;
            p1.a.p.i.a.a3(result);
            SelectedExchangeRateLiveData selectedExchangeRateLiveData =
                    SelectedExchangeRateLiveData.this;
            String prefCurrency = selectedExchangeRateLiveData.getPrefs().getExchangeCurrencyCode();
            ExchangeRate findRate =
                    ((ExchangeRateStore) SelectedExchangeRateLiveData.this.rateSource.getValue()).findRate(prefCurrency);
            SelectedExchangeRateLiveData.this.postValue(findRate);
            return i0.s.a;
        }
    }
}
