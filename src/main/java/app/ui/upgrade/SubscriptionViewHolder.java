/*
 * Plain holder for a subscription row that keeps only the inflated view; SubscriptionAdapter looks
 * up the row's text views on each bind.
 */
package app.ui.upgrade;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import i0.y.c.k;

public final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
    public SubscriptionViewHolder(View parent) {
        super(parent);
        k.e(parent, "parent");
    }

}
