/*
 * A holder for the heading row that wires the row's sort icon and show-all button to the callbacks
 * given by HeadWalletAdapter. It finds child views by id through a cache it creates on first use.
 * The constructor stores both callbacks before attaching listeners, and each listener reads its
 * field when clicked.
 */
package app.wallet.ui.transactions.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.blockchain.explorer.wallet.R;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class HeadWalletViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    public final Function1<View, Unit> onSortClick;
    public final Function0<Unit> onShowAllClick;
    public HashMap viewCache;

    public HeadWalletViewHolder(View itemView, Function1<? super View, Unit> clickSort, Function0<Unit> clickAll) {
        super(itemView);
        this.onSortClick = (Function1<View, Unit>) clickSort;
        this.onShowAllClick = clickAll;
        ((AppCompatImageView) getChildView(R.id.btnSort)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1<View, Unit> function1 = HeadWalletViewHolder.this.onSortClick;
                // The callback receives the clicked sort icon view as its argument.
                function1.invoke(view);
            }
        });
        ((MaterialButton) getChildView(R.id.btnShowAll)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HeadWalletViewHolder.this.onShowAllClick.invoke();
            }
        });
    }

    @Override
    public View getContainerView() {
        return this.itemView;
    }

    /**
     * Returns the child with id i, looking it up in itemView on first request and caching the
     * result; a cached null counts as a miss, so a missing id is searched again on each call.
     */
    public View getChildView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getContainerView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
