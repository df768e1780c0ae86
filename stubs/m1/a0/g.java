// Stand-in for androidx.room.EntityInsertionAdapter under its obfuscated name: e = bind,
// c = createQuery, f = insert.
package m1.a0;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Routes Room's bind and createQuery to e and c; f calls insert.
 */
public abstract class g<T> extends EntityInsertionAdapter<T> {
    public g(m database) {
        super(database);
    }

    public abstract void e(m1.c0.a.f statement, T entity);

    public abstract String c();

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        e(m1.c0.a.f.a(statement), entity);
    }

    @Override
    protected String createQuery() {
        return c();
    }

    public void f(T entity) {
        insert(entity);
    }
}
