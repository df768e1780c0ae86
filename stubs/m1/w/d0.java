// Stand-in for androidx.paging.PagedListAdapter under its obfuscated name: e = submitList, also
// offered as submitList(y) for the Kotlin callers; both pass the PagedList held by m1.w.y on.
package m1.w;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class d0<T, VH extends RecyclerView.ViewHolder> extends PagedListAdapter<T, VH> {
    protected d0(m1.z.d.c<T> config) {
        super(config.config);
    }

    public void e(y<T> pagedList) {
        submitList(pagedList);
    }

    public void submitList(y<T> pagedList) {
        submitList(pagedList == null ? null : pagedList.list);
    }
}
