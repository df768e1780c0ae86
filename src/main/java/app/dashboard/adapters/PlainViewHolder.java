/*
 * A view holder with no state of its own except a lazily filled id-to-view cache over its item
 * view. It marks its row as ViewContainer.FullWidthItem and always reports that row as enabled.
 */
package app.dashboard.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewContainer;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class PlainViewHolder extends RecyclerView.ViewHolder implements LayoutContainer, ViewContainer.FullWidthItem {
    public HashMap _$_findViewCache;

    public PlainViewHolder(View containerView) {
        super(containerView);
    }

    /**
     * Ids are resolved with findViewById on first use and kept in the map, which is created on the
     * first call. A null result is retried on the next call because get cannot tell it apart from
     * a miss.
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

    @Override // kotlinx.android.extensions.LayoutContainer
    public View getContainerView() {
        return this.itemView;
    }

    @Override // app.ui.ViewContainer.FullWidthItem
    public boolean isEnabled() {
        return true;
    }
}
