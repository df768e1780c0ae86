// Stand-in for androidx.recyclerview.widget.ListAdapter under its obfuscated name: d = submitList.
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
}
