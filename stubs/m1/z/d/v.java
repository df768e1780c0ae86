// Stand-in for androidx.recyclerview.widget.ListAdapter under its obfuscated name: d = submitList;
// d_5 = the differ (mDiffer), whose g = the current list (mReadOnlyList).
package m1.z.d;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class v<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    protected v(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    protected v(c<T> config) {
        super(config.config);
    }

    public void d(List<T> list) {
        submitList(list);
    }

    /** The differ's view of the list: g is the list currently shown. */
    public static final class Differ<T> {
        public List<T> g = java.util.Collections.emptyList();
    }

    protected final Differ<T> d_5 = new Differ<>();

    @Override
    public void onCurrentListChanged(List<T> previousList, List<T> currentList) {
        d_5.g = currentList;
    }
}
