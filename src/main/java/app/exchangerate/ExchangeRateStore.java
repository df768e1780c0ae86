/*
 * Holds ExchangeRate rows: insert one, find one by symbol, or observe all as LiveData.
 */
package app.exchangerate;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ExchangeRateStore {

    void insert(ExchangeRate rate);

    ExchangeRate findRate(String symbol);

    LiveData<List<ExchangeRate>> observeRates();
}
