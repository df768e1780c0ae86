/*
 * Turns the rows of a ticker cursor into TickerResponse objects. Column positions are looked up by
 * name once per call to e, and then each row is read field by field. Every column is checked for
 * NULL before its typed getter runs. The fifteen values go to the TickerResponse constructor in
 * the same order that TickerDaoImpl binds them on insert. The database, statement, flags and table
 * names are passed straight to the superclass.
 */
package app.data.livedata;

import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import com.blockchain.android.model.trade.TickerResponse;

import java.util.ArrayList;
import java.util.List;

public class TickerQuery extends m1.a0.u.a<TickerResponse> {

    public TickerQuery(
            m1.w.e.b<Integer, TickerResponse> factory,
            m1.a0.m database,
            m1.a0.o sql,
            boolean inTransaction,
            boolean computeCount,
            String... tableNames) {
        super(database, sql, inTransaction, computeCount, tableNames);
    }

    /**
     * Reads every row after the cursor's current position. With no rows the loop body never runs
     * and an empty list comes back.
     */
    @Override
    public List<TickerResponse> e(final Cursor cursor) {
        // Looking positions up by name keeps the mapping correct whatever order the query returns
        // its columns in. The lookups sit before the loop, so each one costs one call per query
        // rather than one per row.
        final int _cursorIndexOfSide = MediaSessionCompat.J(cursor, "side");
        final int _cursorIndexOfLastSize = MediaSessionCompat.J(cursor, "last_size");
        final int _cursorIndexOfBestAsk = MediaSessionCompat.J(cursor, "best_ask");
        final int _cursorIndexOfType = MediaSessionCompat.J(cursor, "type");
        final int _cursorIndexOfSequence = MediaSessionCompat.J(cursor, "sequence");
        final int _cursorIndexOfTradeId = MediaSessionCompat.J(cursor, "tradeId");
        final int _cursorIndexOfPrice = MediaSessionCompat.J(cursor, "price");
        final int _cursorIndexOfProductId = MediaSessionCompat.J(cursor, "product_id");
        final int _cursorIndexOfBestBid = MediaSessionCompat.J(cursor, "best_bid");
        final int _cursorIndexOfVolume24h = MediaSessionCompat.J(cursor, "volume_24h");
        final int _cursorIndexOfLow24h = MediaSessionCompat.J(cursor, "low_24h");
        final int _cursorIndexOfHigh24h = MediaSessionCompat.J(cursor, "high_24h");
        final int _cursorIndexOfVolume30d = MediaSessionCompat.J(cursor, "volume_30d");
        final int _cursorIndexOfTime = MediaSessionCompat.J(cursor, "time");
        final int _cursorIndexOfOpen24h = MediaSessionCompat.J(cursor, "open_24h");
        // getCount sizes the list to the row count up front.
        final List<TickerResponse> _result = new ArrayList<TickerResponse>(cursor.getCount());
        while(cursor.moveToNext()) {
            final TickerResponse _item;
            final String _tmpSide;
            // Every field follows this pattern: a NULL column becomes null, so TickerResponse sees
            // a missing value instead of whatever the typed getter returns for NULL.
            if (cursor.isNull(_cursorIndexOfSide)) {
                _tmpSide = null;
            } else {
                _tmpSide = cursor.getString(_cursorIndexOfSide);
            }
            final String _tmpLast_size;
            if (cursor.isNull(_cursorIndexOfLastSize)) {
                _tmpLast_size = null;
            } else {
                _tmpLast_size = cursor.getString(_cursorIndexOfLastSize);
            }
            final String _tmpBest_ask;
            if (cursor.isNull(_cursorIndexOfBestAsk)) {
                _tmpBest_ask = null;
            } else {
                _tmpBest_ask = cursor.getString(_cursorIndexOfBestAsk);
            }
            final String _tmpType;
            if (cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
            } else {
                _tmpType = cursor.getString(_cursorIndexOfType);
            }
            // sequence is read as a long and boxed to Long, matching the J binding at position 5
            // on insert.
            final Long _tmpSequence;
            if (cursor.isNull(_cursorIndexOfSequence)) {
                _tmpSequence = null;
            } else {
                _tmpSequence = cursor.getLong(_cursorIndexOfSequence);
            }
            // tradeId is the only field read with getInt and boxed to Integer. It is also the
            // value that the pruning delete in TickerDaoImpl compares on.
            final Integer _tmpTradeId;
            if (cursor.isNull(_cursorIndexOfTradeId)) {
                _tmpTradeId = null;
            } else {
                _tmpTradeId = cursor.getInt(_cursorIndexOfTradeId);
            }
            final String _tmpPrice;
            if (cursor.isNull(_cursorIndexOfPrice)) {
                _tmpPrice = null;
            } else {
                _tmpPrice = cursor.getString(_cursorIndexOfPrice);
            }
            final String _tmpProduct_id;
            if (cursor.isNull(_cursorIndexOfProductId)) {
                _tmpProduct_id = null;
            } else {
                _tmpProduct_id = cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpBest_bid;
            if (cursor.isNull(_cursorIndexOfBestBid)) {
                _tmpBest_bid = null;
            } else {
                _tmpBest_bid = cursor.getString(_cursorIndexOfBestBid);
            }
            final String _tmpVolume_24h;
            if (cursor.isNull(_cursorIndexOfVolume24h)) {
                _tmpVolume_24h = null;
            } else {
                _tmpVolume_24h = cursor.getString(_cursorIndexOfVolume24h);
            }
            final String _tmpLow_24h;
            if (cursor.isNull(_cursorIndexOfLow24h)) {
                _tmpLow_24h = null;
            } else {
                _tmpLow_24h = cursor.getString(_cursorIndexOfLow24h);
            }
            final String _tmpHigh_24h;
            if (cursor.isNull(_cursorIndexOfHigh24h)) {
                _tmpHigh_24h = null;
            } else {
                _tmpHigh_24h = cursor.getString(_cursorIndexOfHigh24h);
            }
            final String _tmpVolume_30d;
            if (cursor.isNull(_cursorIndexOfVolume30d)) {
                _tmpVolume_30d = null;
            } else {
                _tmpVolume_30d = cursor.getString(_cursorIndexOfVolume30d);
            }
            // time is read back as a string. Both the ten-row query and the pruning delete order
            // rows by this column.
            final String _tmpTime;
            if (cursor.isNull(_cursorIndexOfTime)) {
                _tmpTime = null;
            } else {
                _tmpTime = cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpOpen_24h;
            if (cursor.isNull(_cursorIndexOfOpen24h)) {
                _tmpOpen_24h = null;
            } else {
                _tmpOpen_24h = cursor.getString(_cursorIndexOfOpen24h);
            }
            // The arguments must follow the constructor's order exactly. Swapping two String
            // fields would still compile but would put the values into the wrong properties.
            _item = new TickerResponse(_tmpSide,_tmpLast_size,_tmpBest_ask,_tmpType,_tmpSequence,_tmpTradeId,_tmpPrice,_tmpProduct_id,_tmpBest_bid,_tmpVolume_24h,_tmpLow_24h,_tmpHigh_24h,_tmpVolume_30d,_tmpTime,_tmpOpen_24h);
            _result.add(_item);
        }
        // The list holds one TickerResponse per row in cursor order, which for the query
        // TickerDaoImpl builds is newest time first.
        return _result;
    }
}
