/*
 * Stores and reads exchange rates in the exchange_rates table through Room. insert binds an
 * ExchangeRate to the prepared INSERT OR REPLACE statement, findRate reads the single row for a
 * symbol, and observeRates gives a LiveData list ordered by symbol. readRow is where each cursor
 * row becomes an ExchangeRate, so both queries map columns the same way and nullable columns read
 * back as null.
 */
package app.exchangerate;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The exchange_rates DAO over ExchangeRatesDatabase. timestamp is stored as milliseconds since the
 * epoch. Each write runs in a transaction that finally always ends.
 */
public final class ExchangeRateStoreImpl implements ExchangeRateStore {
    public final RoomDatabase database;

    /**
     * Built once per store; bind below fills its statement for each rate inserted.
     */
    public final EntityInsertionAdapter<ExchangeRate> insertionAdapter;

    public ExchangeRateStoreImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ExchangeRate>(database) {
            @Override
            public String createQuery() {
                // An id of 0 lets SQLite pick one; the unique symbol index makes a rate for a
                // symbol already stored replace that row.
                return "INSERT OR REPLACE INTO `exchange_rates` (`id`,`currency`,`symbol`,`timestamp`,`rate`,`precision`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ExchangeRate value) {
                // Positions follow the column list in createQuery: 1 id, 2 currency, 3 symbol, 4
                // timestamp, 5 rate, 6 precision.
                stmt.bindLong(1, value.id);
                // Null text is bound with bindNull, so bindString is never handed null.
                if (value.currency == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.currency);
                }
                if (value.symbol == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.symbol);
                }
                if (value.timestamp == null) {
                    stmt.bindNull(4);
                } else {
                    // Stored as getTime(); a null Date goes in as NULL, which readRow turns back
                    // into null.
                    stmt.bindLong(4, value.timestamp.getTime());
                }
                stmt.bindLong(5, value.rate);
                stmt.bindLong(6, value.precision);
            }
        };
    }

    @Override
    public void insert(final ExchangeRate rate) {
        // Room's guard against running this blocking write inside a coroutine transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(rate);
            // Marked successful only if the insert returned; if it threw, endTransaction rolls the
            // write back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public ExchangeRate findRate(final String symbol) {
        final String _sql = "SELECT * FROM exchange_rates WHERE symbol = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null symbol binds NULL, and symbol = NULL matches no row in SQL, so findRate(null)
        // returns null.
        if (symbol == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, symbol);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The unique symbol index allows at most one row; none found gives null.
            return _cursor.moveToFirst() ? readRow(_cursor) : null;
        } finally {
            // The cursor is closed before the pooled statement is released, whether or not reading
            // threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<ExchangeRate>> observeRates() {
        final String _sql = "SELECT * FROM exchange_rates ORDER BY symbol";
        // Not released after one run: the same statement serves every re-run of call and is
        // released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs the query again on each change of the table while the LiveData is observed.
        return database.getInvalidationTracker().createLiveData(new String[]{"exchange_rates"}, false, new Callable<List<ExchangeRate>>() {
            @Override
            public List<ExchangeRate> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Sized from the row count; an empty table gives an empty list, never null.
                    final List<ExchangeRate> _result = new ArrayList<ExchangeRate>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readRow(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private static ExchangeRate readRow(Cursor cursor) {
        // Indexes are looked up on every call, so once per row in observeRates; a missing column
        // throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
        final int _cursorIndexOfSymbol = CursorUtil.getColumnIndexOrThrow(cursor, "symbol");
        final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(cursor, "rate");
        final int _cursorIndexOfPrecision = CursorUtil.getColumnIndexOrThrow(cursor, "precision");
        // A NULL column stays null rather than becoming Date(0); a stored 0 does give Date(0).
        final Date _timestamp = cursor.isNull(_cursorIndexOfTimestamp) ? null : new Date(cursor.getLong(_cursorIndexOfTimestamp));
        // Argument order matches the inserted columns: id, currency, symbol, timestamp, rate,
        // precision.
        return new ExchangeRate(
                cursor.getLong(_cursorIndexOfId),
                cursor.isNull(_cursorIndexOfCurrency) ? null : cursor.getString(_cursorIndexOfCurrency),
                cursor.isNull(_cursorIndexOfSymbol) ? null : cursor.getString(_cursorIndexOfSymbol),
                _timestamp,
                cursor.getLong(_cursorIndexOfRate),
                cursor.getLong(_cursorIndexOfPrecision));
    }
}
