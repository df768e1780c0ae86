/*
 * A one-row adapter that shows a header. Each bind sets the header text to the cryptocurrency tab
 * string, using a view the holder finds once and then caches by id.
 */
package app.dashboard.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.R;

import app.di.ViewIds;
import app.util.ViewExtensionsKt;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

import m1.e0.t;

public final class TitleAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TitleViewHolder holder = (TitleViewHolder) viewHolder;
        TextView txtTitle = (TextView) holder.findView(ViewIds.tvTitle);
        // The text comes from a string resource, so it follows the app's current language at bind
        // time.
        txtTitle.setText(t.w(holder).getString(R.string.tab_cryptocurrency));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(ViewExtensionsKt.inflateView(parent, R.layout.item_title, false, 2));
    }

    @Override
    public int getItemCount() {
        // The adapter always shows exactly one header row.
        return 1;
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
        public HashMap views;

        // Caches looked-up child views by id
        public View findView(int id) {
            // The map is created on first use and maps view ids to the views found under itemView.
            if (views == null) {
                views = new HashMap();
            }
            View view = (View) views.get(id);
            // A miss searches itemView and stores the result. A stored null still misses next
            // time, so the search is repeated.
            if (view == null) {
                View view1 = getContainerView();
                if (view1 == null) {
                    return null;
                }
                view = view1.findViewById(id);
                views.put(id, view);
            }
            return view;
        }

        @Override
        public View getContainerView() {
            View view = this.itemView;
            return view;
        }

        public TitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
