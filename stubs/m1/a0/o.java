// Stand-in for androidx.room.RoomSQLiteQuery under its obfuscated name: e = acquire, n = bindString,
// a0 = bindNull, h = release. The library class cannot be subclassed, so this holds it; the
// stand-ins that reach Room (m1.a0.v.b, m1.a0.u.a) pass the held query on.
package m1.a0;

import androidx.room.RoomSQLiteQuery;

public final class o {
    public final RoomSQLiteQuery query;

    private o(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static o e(String sql, int argCount) {
        return new o(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void n(int index, String value) {
        query.bindString(index, value);
    }

    public void a0(int index) {
        query.bindNull(index);
    }

    public void h() {
        query.release();
    }
}
