// Stand-in for androidx.room.util.DBUtil under its obfuscated name: b = query.
package m1.a0.v;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class b {
    private b() {}

    public static Cursor b(RoomDatabase database, m1.a0.o query, boolean maybeCopy, CancellationSignal signal) {
        return DBUtil.query(database, query.query, maybeCopy, signal);
    }
}
