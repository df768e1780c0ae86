// Stand-in for androidx.room.paging.LimitOffsetDataSource under its obfuscated name: e = convertRows,
// b = invalidate (as the m1.w.e data source). Room 2.2.5 registers its table observer at once,
// which is what computeCount = true asks for.
package m1.a0.u;

import android.database.Cursor;

import androidx.room.paging.LimitOffsetDataSource;

import java.util.List;

public abstract class a<T> extends LimitOffsetDataSource<T> implements m1.w.e<Integer, T> {
    protected a(m1.a0.m database, m1.a0.o query, boolean inTransaction, boolean computeCount, String... tables) {
        super(database, query.query, inTransaction, tables);
    }

    public abstract List<T> e(Cursor cursor);

    @Override
    protected List<T> convertRows(Cursor cursor) {
        return e(cursor);
    }

    @Override
    public void b() {
        invalidate();
    }
}
