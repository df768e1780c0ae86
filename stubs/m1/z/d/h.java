// Stand-in for androidx.recyclerview.widget.ConcatAdapter under its obfuscated name: f = removeAdapter,
// d(adapter) = addAdapter; field d = its adapter controller (d.a(index, adapter) = addAdapter at
// index, d.e = the adapters, in order). The library class is final, so this adapter holds one and
// hands every adapter call and change notification through.
package m1.z.d;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.AbstractList;
import java.util.List;

/**
 * Wraps a ConcatAdapter built from the given adapters. RecyclerView sees only this adapter, which
 * hands every callback and count to the held one, and the Forwarder repeats the held adapter's
 * change notices to this adapter's observers. Stable ids are read only once, at construction. The
 * state restoration policy is copied then, and again each time the held adapter reports a change.
 */
public class h extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ConcatAdapter concat;
    public final Controller d;

    @SafeVarargs
    public h(RecyclerView.Adapter<? extends RecyclerView.ViewHolder>... adapters) {
        this.concat = new ConcatAdapter(adapters);
        this.d = new Controller(concat);
        setHasStableIds(concat.hasStableIds());
        setStateRestorationPolicy(concat.getStateRestorationPolicy());
        concat.registerAdapterDataObserver(new Forwarder());
    }

    public boolean f(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        return removeAdapter(adapter);
    }

    public boolean d(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        return addAdapter(adapter);
    }

    public boolean addAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        return concat.addAdapter(adapter);
    }

    public boolean removeAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        return concat.removeAdapter(adapter);
    }

    @Override
    public int getItemViewType(int position) {
        return concat.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return concat.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        concat.onBindViewHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return concat.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return concat.getItemCount();
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return concat.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        concat.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        concat.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        concat.onViewRecycled(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        concat.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        concat.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int findRelativeAdapterPositionIn(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                             RecyclerView.ViewHolder viewHolder, int localPosition) {
        // A holder whose binding adapter is this wrapper keeps its local position, as in the base
        // Adapter. Any other adapter is looked up by the held ConcatAdapter.
        if (adapter == this) {
            return localPosition;
        }
        return concat.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition);
    }

    /** ConcatAdapter's controller (ConcatAdapterController; its obfuscated name does not appear). */
    public static final class Controller {
        private final ConcatAdapter concat;
        /** The adapters in order (the controller's wrapper list), read live. */
        public final List<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> e;

        Controller(ConcatAdapter concat) {
            this.concat = concat;
            this.e = new AbstractList<RecyclerView.Adapter<? extends RecyclerView.ViewHolder>>() {
                @Override
                public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> get(int index) {
                    return concat.getAdapters().get(index);
                }

                @Override
                public int size() {
                    return concat.getAdapters().size();
                }
            };
        }

        public boolean a(int index, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
            return concat.addAdapter(index, adapter);
        }
    }

    /** Passes the held adapter's change notifications on to this adapter's observers. */
    private final class Forwarder extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // ConcatAdapter reports moves one item at a time, as RecyclerView requires.
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onStateRestorationPolicyChanged() {
            setStateRestorationPolicy(concat.getStateRestorationPolicy());
        }
    }
}
