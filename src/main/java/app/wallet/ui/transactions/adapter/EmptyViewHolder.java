/*
 * Holds one inflated empty-message row; getContainerView exposes the row view, and viewCache stays
 * null until EmptyTextAdapter first binds the holder and fills it.
 */
package app.wallet.ui.transactions.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class EmptyViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    public HashMap viewCache;

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public View getContainerView() {
        return this.itemView;
    }
}
