/*
 * Keeps one process-wide repository over a database-backed rate store. fetchRates always returns
 * that store at once. When no fetch has succeeded yet, or the last successful one started more
 * than ten minutes ago, it also sends an asynchronous GET to RateConverter.url. The RatesCallback
 * for that request inserts the converted rates into the same store and writes the request's start
 * time into lastFetchTime. Until a response succeeds, each call starts another request.
 */
package app.exchangerate;

import android.support.v4.media.session.MediaSessionCompat;

import com.blockchain.android.exchangerate.ExchangeRatesDatabase;

import app.di.AppConstants;
import app.di.BaseApplication;
import d.g.c.a.t;
import d.g.e.k;
import d.g.e.l;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import t1.d0;
import t1.f;
import t1.f0;
import t1.n;
import t1.y;
import t1.z;

/**
 * Local and remote repository for exchange rates.
 */
public class ExchangeRateRepository {

    public static final v1.f.b log = v1.f.c.c(ExchangeRateRepository.class);

    public static ExchangeRateRepository instance = null;

    public final String userAgent;

    public final ExchangeRatesDatabase database;

    public final ExchangeRateStore store;

    /**
     * Zero means no fetch has succeeded yet. RatesCallback sets it to the time the request
     * started, not the time the response arrived.
     */
    public final AtomicLong lastFetchTime = new AtomicLong(0);

    /**
     * Build a database backed repo.
     */
    public ExchangeRateRepository(BaseApplication application) {
        application.initialize();
        this.userAgent = BaseApplication.userAgent(application.packageInfo().versionName);
        // Double-checked locking builds the database once per process, even if several
        // repositories are constructed concurrently. Once the instance is set, the outer check
        // skips the lock.
        if (ExchangeRatesDatabase.instance == null) {
            synchronized (ExchangeRatesDatabase.class) {
                if (ExchangeRatesDatabase.instance == null) {
                    ExchangeRatesDatabase.instance = (ExchangeRatesDatabase) MediaSessionCompat.B(application.getApplicationContext(),
                            ExchangeRatesDatabase.class, "exchange_rates").b();
                }
            }
        }
        // The shared database instance backs every repository, so all of them read and write the
        // same rate store.
        this.database = ExchangeRatesDatabase.instance;
        this.store = database.rateStore();
    }

    /**
     * Starts fetching remote rates when the last fetch is more than ten minutes old.
     *
     * @return local rates
     */
    public ExchangeRateStore fetchRates() {
        final t timer = t.a();
        final long now = System.currentTimeMillis();
        long lastFetch = lastFetchTime.get();
        // 600_000 ms is ten minutes. With lastFetch 1_000_000 and now 1_600_001 the gap is
        // 600_001, so a fetch starts; a gap of exactly 600_000 does not start one.
        if (lastFetch == 0 || (now - lastFetch) > 600_000) {
            final z url = RateConverter.url;
            final k gson = new l(new k()).a();
            final RateConverter converter = new RateConverter(gson);
            final y headers = new y.a()
                    .a("User-Agent", this.userAgent)
                    .a("Accept", RateConverter.Accept.value)
                    .c();
            // the request carries no tags
            final Map tags = new LinkedHashMap<>();
            final Map immutableTags;
            if (tags.isEmpty()) {
                immutableTags = i0.u.o.a;
            } else {
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
            }
            final f0 request = new f0(url, "GET", headers.h().c(), null, immutableTags);
            // Each fetch builds its own client from the shared client's builder, with one entry
            // set, so AppConstants.HTTP_CLIENT itself is not altered.
            final d0.a clientBuilder = AppConstants.HTTP_CLIENT.c();
            clientBuilder.c(Collections.singletonList(n.c_3));
            final d0 client = new d0(clientBuilder);
            final f call = client.a(request);
            ((t1.q0.g.e) call).u(new RatesCallback(this, converter, now, timer));
        }
        // The store is returned before any response arrives, so callers see new rates only by
        // observing or querying it later.
        return store;
    }

    /**
     * Get the singleton instance of the repository for local and remote rates.
     *
     * @return the instance
     */
    public synchronized static ExchangeRateRepository getInstance(final BaseApplication application) {
        // Synchronized, so only one instance is ever made. Calls after the first ignore their
        // application argument.
        if (null == instance) {
            instance = new ExchangeRateRepository(application);
        }
        return instance;
    }
}
