package app.data.livedata;

import com.blockchain.android.model.trade.TickerResponse;

/**
 * Data Access Object for the TICKER table
 * */
public interface TickerDao {

    void insert(TickerResponse tickerResponse);

    /**
     * Rows come newest first by time, at most ten.
     */
    m1.w.e.b<Integer, TickerResponse> getTickerFactory();

    // Removes every row except the ten most recent ones.
    void deleteAll();
}
