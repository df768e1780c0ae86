/*
 * A paged list adapter that shows one row per record: the record's sequence, its close time and a
 * tap handler that passes the record's hash to onBlockClick. Rows are diffed by hash first and
 * then by full equality. Network-state rows are turned off, but if that view type is requested,
 * NetworkStateViewHolder serves it with onRetry. Each bind parses the close time from a UTC
 * string, and any exception thrown while binding, including a checked ParseException, is passed on
 * unchanged.
 */
package app.dashboard.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.android.model.xlm.RecordsItem;
import com.blockchain.android.ui.widget.ShortTimeView;
import com.blockchain.explorer.R;

import app.di.ViewIds;
import app.ui.ads.NetworkStateViewHolder;
import app.ui.ads.PercentPagedListAdapter;
import app.util.ViewExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BlockAdapter extends PercentPagedListAdapter<RecordsItem, RecyclerView.ViewHolder> {
    public final Function1<String, Unit> onBlockClick;
    public final Function0<Unit> onRetry;

    @Override
    public boolean isNetworkStateSupported() {
        // Returning false turns off the extra network-state row that the base adapter can show.
        return false;
    }

    @Override
    public void bindContentViewHolder(final RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof PlainViewHolder) {
                // A null record does not stop the bind: the sequence shows as the text "null", and
                // a tap passes a null hash.
                final RecordsItem record = getItem(position);
                PlainViewHolder blockViewHolder = (PlainViewHolder) holder;
                TextView tvBlock = (TextView) blockViewHolder._$_findCachedViewById(ViewIds.tvBlock);
                tvBlock.setText(String.valueOf(record != null ? record.getSequence() : null));
                ShortTimeView tvTime = (ShortTimeView) blockViewHolder._$_findCachedViewById(ViewIds.tvTime);
                String closedAt = record != null ? record.getClosedAt() : null;
                long time;
                // A missing close time gives 1000 ms. A parse that yields no Date gives 0 ms.
                if (closedAt != null) {
                    // closedAt is an ISO-8601 UTC timestamp
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // The pattern needs the literal Z right after the seconds, so a string with
                    // fractional seconds, such as ".123Z", throws ParseException. The catch below
                    // passes that exception on.
                    Date date = simpleDateFormat.parse(closedAt);
                    time = date != null ? date.getTime() : 0L;
                } else {
                    time = 1000L;
                }

                tvTime.setTime(time);
                // The listener captures this position's record, so a tap reports the hash that was
                // bound, not whatever is at the position later.
                blockViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        onBlockClick.invoke(record != null ? record.getHash() : null);
                    }
                });
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int getContentViewType(int position) {
        // Every content row uses the same view type, the mini block layout id, so
        // onCreateViewHolder builds a PlainViewHolder for it.
        return R.layout.item_block_mini;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType != R.layout.item_network_state
                ? (RecyclerView.ViewHolder) (new PlainViewHolder(
                        ViewExtensionsKt.inflateView(parent, R.layout.item_block_mini, false, 2)))
                : NetworkStateViewHolder.create(parent, onRetry);
    }

    public BlockAdapter(Function1<? super String, Unit> clickBlock, Function0<Unit> retryCallback) {
        super(diffCallback);
        // The cast is unchecked, but a callback that accepts any supertype of String can be called
        // with a String.
        this.onBlockClick = (Function1<String, Unit>) clickBlock;
        this.onRetry = retryCallback;
    }

    // Rethrows checked exceptions (such as ParseException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site. Generic erasure makes the cast a
        // no-op, so the original Throwable, checked or not, is thrown as is. The return type only
        // lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    public static final DiffUtil.ItemCallback<RecordsItem> diffCallback = new DiffUtil.ItemCallback<RecordsItem>() {
        @Override
        public boolean areItemsTheSame(RecordsItem oldItem, RecordsItem newItem) {
            return Intrinsics.areEqual(oldItem.getHash(), newItem.getHash());
        }

        @Override
        public boolean areContentsTheSame(RecordsItem oldItem, RecordsItem newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
}
