/*
 * A RecyclerView adapter with exactly one row, inflated from item_home_button_block, whose
 * btnViewMore button runs the caller's onViewTimeLineClick callback. The adapter passes the
 * callback into each holder it creates. The holder attaches the click listener and hides textView2
 * once, in its constructor, so binding does nothing.
 */
package app.dashboard.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.R;
import com.google.android.material.button.MaterialButton;

import app.di.ViewIds;
import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class ViewMoreAdapter extends RecyclerView.Adapter<ViewMoreAdapter.ViewMoreViewHolder> {

    public final Function0<Unit> onViewTimeLineClick;

    public ViewMoreAdapter(Function0<Unit> clickViewTimeLine) {
        this.onViewTimeLineClick = clickViewTimeLine;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1, so only one holder is created and bound, at position 0.
        return 1;
    }

    @Override
    public ViewMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewMoreViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_home_button_block, false, 2),
                onViewTimeLineClick);
    }

    @Override
    public void onBindViewHolder(ViewMoreViewHolder holder, int position) {

    }

    public static final class ViewMoreViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

        public final Function0<Unit> onViewTimeLineClick;

        public HashMap _$_findViewCache;

        /**
         * Resolves ids with findViewById on first use and caches them in a map that is created
         * lazily. A cached null is looked up again on the next call.
         */
        public View _$_findCachedViewById(int i) {
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view = (View) this._$_findViewCache.get(i);
            if (view == null) {
                View containerView = getContainerView();
                if (containerView == null) {
                    return null;
                }
                view = containerView.findViewById(i);
                this._$_findViewCache.put(i, view);
            }
            return view;
        }

        /**
         * The casts expect btnViewMore to be a MaterialButton and textView2 a TextView in the
         * layout; a missing id gives a NullPointerException here.
         */
        public ViewMoreViewHolder(View itemView, Function0<Unit> clickViewTimeLine) {
            super(itemView);
            this.onViewTimeLineClick = clickViewTimeLine;
            ((MaterialButton) _$_findCachedViewById(ViewIds.btnViewMore)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // The callback field is read when the click happens, through the enclosing
                    // holder.
                    ViewMoreViewHolder.this.onViewTimeLineClick.invoke();
                }
            });
            // textView2 is hidden once at creation, and nothing in this adapter shows it again.
            ViewExtensionsKt.setGone((TextView) _$_findCachedViewById(ViewIds.textView2));
        }

        @Override // kotlinx.android.extensions.LayoutContainer
        public View getContainerView() {
            View view = this.itemView;
            return view;
        }
    }
}
