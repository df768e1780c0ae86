// Stand-in for androidx.paging.ItemKeyedDataSource under its obfuscated name:
// e = getKey, f = loadAfter, g = loadBefore, h = loadInitial; the params and callbacks
// (c, d_2, a, b) are their obfuscated forms, fields a = key, b = requestedLoadSize.
package m1.w;

import androidx.paging.ItemKeyedDataSource;

import java.util.List;

/**
 * Hands each ItemKeyedDataSource call on to the abstract members e, f, g and h, with the params
 * copied into plain holders. Unlike the library's LoadInitialCallback, the initial callback b
 * gives only the list form of the result, so no position or total count can be passed on.
 */
public abstract class j<K, V> extends ItemKeyedDataSource<K, V> implements e<K, V> {

    public abstract K e(V item);

    public abstract void f(d_2<K> params, a<V> callback);

    public abstract void g(d_2<K> params, a<V> callback);

    public abstract void h(c<K> params, b<V> callback);

    @Override
    public final K getKey(V item) {
        return e(item);
    }

    @Override
    public final void loadAfter(LoadParams<K> params, LoadCallback<V> callback) {
        f(new d_2<>(params.key, params.requestedLoadSize), new a<>(callback));
    }

    @Override
    public final void loadBefore(LoadParams<K> params, LoadCallback<V> callback) {
        g(new d_2<>(params.key, params.requestedLoadSize), new a<>(callback));
    }

    @Override
    public final void loadInitial(LoadInitialParams<K> params, LoadInitialCallback<V> callback) {
        h(new c<>(params.requestedInitialKey, params.requestedLoadSize, params.placeholdersEnabled), new b<>(callback));
    }

    @Override
    public void b() {
        invalidate();
    }

    public static class c<K> {
        public final K a;
        public final int b;
        public final boolean c;

        public c(K requestedInitialKey, int requestedLoadSize, boolean placeholdersEnabled) {
            this.a = requestedInitialKey;
            this.b = requestedLoadSize;
            this.c = placeholdersEnabled;
        }
    }

    public static class d_2<K> {
        public final K a;
        public final int b;

        public d_2(K key, int requestedLoadSize) {
            this.a = key;
            this.b = requestedLoadSize;
        }
    }

    public static class a<V> {
        private final LoadCallback<V> callback;

        public a(LoadCallback<V> callback) {
            this.callback = callback;
        }

        public void a(List<V> data) {
            callback.onResult(data);
        }
    }

    public static class b<V> extends a<V> {
        public b(LoadInitialCallback<V> callback) {
            super(callback);
        }
    }
}
