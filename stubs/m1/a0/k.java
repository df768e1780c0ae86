// Stand-in for androidx.room.InvalidationTracker under its obfuscated name. The database creates
// the library's tracker itself, so this holds it: a = addObserver, b = createLiveData;
// k.c = InvalidationTracker.Observer with a = onInvalidated.
package m1.a0;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;

import java.util.Set;
import java.util.concurrent.Callable;

public final class k {
    public final InvalidationTracker tracker;

    public k(InvalidationTracker tracker) {
        this.tracker = tracker;
    }

    public void a(c observer) {
        tracker.addObserver(observer);
    }

    public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return tracker.createLiveData(tableNames, inTransaction, computeFunction);
    }

    public abstract static class c extends InvalidationTracker.Observer {
        public c(String firstTable, String... rest) {
            super(firstTable, rest);
        }

        public abstract void a(Set<String> tables);

        @Override
        public void onInvalidated(Set<String> tables) {
            a(tables);
        }
    }
}
