// Stand-in for androidx.paging.PagedList under its obfuscated name. The library's PagedList can be
// neither subclassed nor wrapped from outside its package, so this holds the real one: the
// stand-ins that build (toLiveData) and show (submitList) paged lists pass it on unchanged.
package m1.w;

import androidx.paging.PagedList;

public final class y<T> {
    public final PagedList<T> list;

    public y(PagedList<T> list) {
        this.list = list;
    }

    /** PagedList.Config under its obfuscated name. */
    public static final class c {
        public final PagedList.Config config;

        public c(PagedList.Config config) {
            this.config = config;
        }
    }
}
