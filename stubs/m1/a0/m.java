// Stand-in for androidx.room.RoomDatabase under its obfuscated name: b = assertNotSuspendingTransaction,
// c = beginTransaction, n = setTransactionSuccessful, f = endTransaction, e = the invalidation
// tracker (held as m1.a0.k). Statements it compiles are handed out as m1.c0.a.f.
package m1.a0;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class m extends RoomDatabase {
    public final k e = new k(getInvalidationTracker());

    public void b() {
        assertNotSuspendingTransaction();
    }

    @SuppressWarnings("deprecation")
    public void c() {
        beginTransaction();
    }

    @SuppressWarnings("deprecation")
    public void n() {
        setTransactionSuccessful();
    }

    @SuppressWarnings("deprecation")
    public void f() {
        endTransaction();
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        return m1.c0.a.f.a(super.compileStatement(sql));
    }
}
