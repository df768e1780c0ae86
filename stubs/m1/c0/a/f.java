// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under its obfuscated name:
// J = bindLong, n = bindString, a0 = bindNull, q = executeUpdateDelete. The statements Room
// compiles reach the code as this type through m1.a0.m.compileStatement, which wraps them (a).
package m1.c0.a;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

public interface f extends SupportSQLiteStatement {

    default void J(int index, long value) {
        bindLong(index, value);
    }

    default void n(int index, String value) {
        bindString(index, value);
    }

    default void a0(int index) {
        bindNull(index);
    }

    default int q() {
        return executeUpdateDelete();
    }

    /** Wraps a library statement; one already of this type is returned as it is. */
    static f a(SupportSQLiteStatement statement) {
        return statement instanceof f ? (f) statement : new Wrapper(statement);
    }

    final class Wrapper implements f {
        public final SupportSQLiteStatement statement;

        Wrapper(SupportSQLiteStatement statement) {
            this.statement = statement;
        }

        @Override public void execute() { statement.execute(); }
        @Override public int executeUpdateDelete() { return statement.executeUpdateDelete(); }
        @Override public long executeInsert() { return statement.executeInsert(); }
        @Override public long simpleQueryForLong() { return statement.simpleQueryForLong(); }
        @Override public String simpleQueryForString() { return statement.simpleQueryForString(); }
        @Override public void bindNull(int index) { statement.bindNull(index); }
        @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
        @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
        @Override public void bindString(int index, String value) { statement.bindString(index, value); }
        @Override public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
        @Override public void clearBindings() { statement.clearBindings(); }
        @Override public void close() throws IOException { statement.close(); }
    }
}
