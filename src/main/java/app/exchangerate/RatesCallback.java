/*
 * Handles the result of the request started by ExchangeRateRepository.fetchRates. On a successful
 * response it inserts every converted rate into repository.store, records requestTime as the last
 * fetch time, and logs the elapsed time. An unsuccessful status or an IO failure is only logged
 * and leaves lastFetchTime unchanged, so the next fetchRates call tries again.
 */
package app.exchangerate;

import d.g.c.a.t;

import java.io.IOException;

import t1.f;
import t1.g;
import t1.j0;

public class RatesCallback implements g {

    public final ExchangeRateRepository repository;
    public final RateConverter converter;
    public final t timer;
    /**
     * The clock reading taken before the request was sent, so the ten-minute window counts from
     * the request's start.
     */
    public final long requestTime;

    public RatesCallback(ExchangeRateRepository repository, RateConverter converter, long requestTime, t timer) {
        this.repository = repository;
        this.converter = converter;
        this.requestTime = requestTime;
        this.timer = timer;
    }

    @Override
    public void a(f call, j0 response) {
        try {
            if (response.b()) {
                for (ExchangeRate rate : converter.convert(response.M.h())) {
                    repository.store.insert(rate);
                }
                // Runs only after every insert succeeds; if conversion or an insert throws, the
                // catch skips it.
                repository.lastFetchTime.set(requestTime);
                timer.c();
                ExchangeRateRepository.log.B("fetched exchange rates from {}, took {}", RateConverter.url, timer);
            } else {
                ExchangeRateRepository.log.h("http status {} {} when fetching exchange rates from {}", response.J, response.I, RateConverter.url);
            }
        } catch (Exception e) {
            ExchangeRateRepository.log.u("problem fetching exchange rates from " + RateConverter.url, e);
        } finally {
            // The response body is closed on every path, including failed statuses and exceptions.
            response.M.close();
        }
    }

    @Override
    public void b(f call, IOException exception) {
        ExchangeRateRepository.log.u("problem fetching exchange rates from " + RateConverter.url, exception);
    }

}
