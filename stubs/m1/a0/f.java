// Stand-in for androidx.room.EntityDeletionOrUpdateAdapter under its obfuscated name. The code uses
// it only as the SharedSQLiteStatement it extends (m1.a0.r: c() = createQuery, a() = acquire).
package m1.a0;

public abstract class f<T> extends r {
    public f(m database) {
        super(database);
    }
}
