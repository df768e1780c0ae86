// Stand-in for androidx.room.SharedSQLiteStatement under its obfuscated name: c() = createQuery,
// a() = acquire, d = release. The code also inlines release (if (stmt == c) a.set(false)), so the
// fields a and c are the library's own lock (mLock) and cached statement (mStmt), read from it.
package m1.a0;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class r extends SharedSQLiteStatement {
    private static final Field LOCK = field("mLock");
    private static final Field STMT = field("mStmt");

    /** The library's mLock. */
    public final AtomicBoolean a;
    /** The library's mStmt, as of the last a(). */
    public volatile m1.c0.a.f c;

    public r(m database) {
        super(database);
        this.a = (AtomicBoolean) read(LOCK, this);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public m1.c0.a.f a() {
        SupportSQLiteStatement statement = acquire();
        Object shared = read(STMT, this);
        this.c = shared == null ? null : m1.c0.a.f.a((SupportSQLiteStatement) shared);
        return m1.c0.a.f.a(statement);
    }

    public void d(m1.c0.a.f statement) {
        release(statement);
    }

    private static Field field(String name) {
        try {
            Field field = SharedSQLiteStatement.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
