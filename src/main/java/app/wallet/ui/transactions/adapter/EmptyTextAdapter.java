/*
 * A RecyclerView adapter that shows a text message in a row built from the item_empty layout.
 * Callers fill the public items list and notify. The item count follows the list size, so an empty
 * list shows no row. Binding writes the first string into the layout's emptyView text view and
 * caches that lookup in the holder.
 */
package app.wallet.ui.transactions.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.wallet.R;

import app.util.ViewExtensionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class EmptyTextAdapter extends RecyclerView.Adapter {
    public final List<String> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
        // Every position binds items.get(0); the shown caller clears the list before adding one
        // string, so one row shows.
        String str = this.items.get(0);
        int emptyView = R.id.emptyView;
        // look the text view up once and keep it in the holder's cache
        if (emptyViewHolder.viewCache == null) {
            emptyViewHolder.viewCache = new HashMap<>();
        }
        View view = (View) emptyViewHolder.viewCache.get(emptyView);
        if (view == null) {
            View containerView = emptyViewHolder.getContainerView();
            if (containerView == null) {
                view = null;
            } else {
                view = containerView.findViewById(emptyView);
                emptyViewHolder.viewCache.put(emptyView, view);
            }
        }
        TextView textView = (AppCompatTextView) view;
        textView.setText(str);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new EmptyViewHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.item_empty, false, 2));
    }
}
