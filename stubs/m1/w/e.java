// Stand-in for androidx.paging.DataSource under its obfuscated name: b = invalidate,
// e.b = DataSource.Factory with a = create. Implemented by the stand-in data source types (m1.w.j).
package m1.w;

import androidx.paging.DataSource;

public interface e<K, V> {
    void b();

    abstract class b<K, V> extends DataSource.Factory<K, V> {
        public abstract e<K, V> a();

        @Override
        @SuppressWarnings("unchecked")
        public DataSource<K, V> create() {
            return (DataSource<K, V>) a();
        }
    }
}
