/*
 * Supplies a single "view more" button row. Each holder does all its setup when created: it wires
 * button taps to the callback given to the adapter, sets the label from the view_more string and
 * hides its secondary text view. As a result, binding needs no per-position work.
 */
package app.home.detail.chart;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.R;
import com.google.android.material.button.MaterialButton;

import app.di.ViewIds;
import app.util.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.android.extensions.LayoutContainer;

public final class ViewMoreAdapter extends RecyclerView.Adapter<ViewMoreAdapter.ViewMoreViewHolder> {
    /**
     * Passed unchanged to every holder this adapter creates and invoked on each button tap.
     */
    public final Function0<Unit> onViewMoreClick;

    public ViewMoreAdapter(Function0<Unit> clickViewTimeLine) {
        this.onViewMoreClick = clickViewTimeLine;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflateView = ViewExtensionsKt.inflateView(parent, R.layout.item_home_button_block, false, 2);
        return new ViewMoreViewHolder(inflateView, this.onViewMoreClick);
    }

    /**
     * Empty because the holder sets everything it shows when created, and the one row has no
     * per-position data.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewMoreViewHolder holder, int position) {
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return 1;
    }

    /**
     * Holds the button row and keeps its own reference to the tap callback, so the listener does
     * not depend on the adapter.
     */
    public static final class ViewMoreViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
        public HashMap _$_findViewCache;
        public final Function0<Unit> onViewMoreClick;

        public ViewMoreViewHolder(View containerView, Function0<Unit> clickViewTimeLine) {
            super(containerView);
            this.onViewMoreClick = clickViewTimeLine;
            ((MaterialButton) _$_findCachedViewById(ViewIds.btnViewMore)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ViewMoreViewHolder.this.onViewMoreClick.invoke();
                }
            });
            MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(ViewIds.btnViewMore);
            materialButton.setText(m1.e0.t.w(this).getString(R.string.view_more));
            // Hides textView2 so the row shows only the button.
            ViewExtensionsKt.setGone((TextView) _$_findCachedViewById(ViewIds.textView2));
        }

        @Override // kotlinx.android.extensions.LayoutContainer
        public View getContainerView() {
            View view = this.itemView;
            return view;
        }

        /**
         * Works like the BlockViewHolder cache: a hit returns the stored view, and a miss searches
         * itemView and stores whatever it found, including null, which makes later lookups for
         * that id search again.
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
