/*
 * Shows block records as mini block rows and reports taps back through a callback. List updates go
 * through ListAdapter with the static differ config, so BlockDiffCallback comparisons run on one
 * background thread. Binding a row sets the block id text and converts the item's UTC creation
 * stamp to epoch milliseconds for a ShortTimeView. It also attaches a click listener that passes
 * the item's id to onTxClick.
 */
package app.home.detail.chart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.android.model.xlm.RecordsItem;
import com.blockchain.android.ui.widget.ShortTimeView;
import com.blockchain.explorer.R;

import app.di.ViewIds;
import app.ui.ViewContainer;
import app.util.ViewExtensionsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.android.extensions.LayoutContainer;

public final class BlockListAdapter extends ListAdapter<RecordsItem, RecyclerView.ViewHolder> {
    /**
     * Static, so every adapter instance shares this config and its single diffing thread, which is
     * created when the class is first loaded.
     */
    public static final AsyncDifferConfig<RecordsItem> differ = new AsyncDifferConfig.Builder<>(new BlockDiffCallback()).setBackgroundThreadExecutor(Executors.newSingleThreadExecutor()).build();
    public static final Companion Companion = new Companion(null);
    /**
     * Receives the id of the RecordsItem in the tapped row.
     */
    public final Function1<String, Unit> onTxClick;

    public BlockListAdapter(Function1<? super String, Unit> clickTx) {
        super(differ);
        // The cast only narrows the declared wildcard type; the same function object is stored.
        this.onTxClick = (Function1<String, Unit>) clickTx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlockViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_block_mini, false, 2));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof BlockViewHolder) {
            final RecordsItem it = (RecordsItem) getItem(position);
            BlockViewHolder blockViewHolder = (BlockViewHolder) holder;
            TextView textView = (TextView) blockViewHolder._$_findCachedViewById(ViewIds.tvBlock);
            textView.setText(it != null ? it.getId() : null);
            ShortTimeView timeView = (ShortTimeView) blockViewHolder._$_findCachedViewById(ViewIds.tvTime);
            String createdAt = it.getCreatedAt();
            long time;
            if (createdAt != null) {
                // The pattern matches the trailing Z only as a literal character, so the explicit
                // UTC zone on the next line is what makes the parsed instant UTC; without it the
                // device's zone would be applied. A fresh formatter is made on each bind, so rows
                // share no formatter state.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date;
                try {
                    date = format.parse(createdAt);
                } catch (ParseException e) {
                    // A stamp in any other shape makes parse throw ParseException, which is
                    // rethrown unchecked and leaves onBindViewHolder.
                    throw sneakyThrow(e);
                }
                // Date.getTime gives milliseconds since the epoch, the unit passed to setTime
                // below.
                time = date != null ? date.getTime() : 0L;
            } else {
                // A missing stamp gives a fixed 1000 ms, one second after the epoch, and setTime
                // is still called.
                time = 1000L;
            }
            timeView.setTime(time);
            // Each rebind of a recycled holder replaces the earlier listener, and the new one
            // captures this position's item, so a tap always reports the item bound last.
            blockViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Function1<String, Unit> function1 = BlockListAdapter.this.onTxClick;
                    RecordsItem recordsItem = it;
                    function1.invoke(recordsItem != null ? recordsItem.getId() : null);
                }
            });
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Holds one mini block row and reports itself as a full-width item that is always enabled.
     */
    public static final class BlockViewHolder extends RecyclerView.ViewHolder implements LayoutContainer, ViewContainer.FullWidthItem {
        /**
         * Maps view ids to views found under itemView; created on the first lookup.
         */
        public HashMap _$_findViewCache;

        public BlockViewHolder(View itemView) {
            super(itemView);
        }

        @Override // kotlinx.android.extensions.LayoutContainer
        public View getContainerView() {
            View view = this.itemView;
            return view;
        }

        @Override // app.ui.ViewContainer.FullWidthItem
        public boolean isEnabled() {
            return true;
        }

        /**
         * A cache hit returns the stored view; a miss calls findViewById on itemView and stores
         * the result. A view that is not found is stored as null, so later lookups for that id
         * search again.
         */
        public View _$_findCachedViewById(int i) {
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
            if (view == null) {
                View containerView = getContainerView();
                if (containerView == null) {
                    return null;
                }
                view = containerView.findViewById(i);
                this._$_findViewCache.put(Integer.valueOf(i), view);
            }
            return view;
        }
    }
}
