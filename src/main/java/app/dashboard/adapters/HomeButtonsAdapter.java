/*
 * A RecyclerView adapter that always shows exactly one row, inflated from item_home_button, with
 * two buttons that run callbacks the caller supplies. The adapter only passes the two callbacks
 * into each view holder it creates. The holder attaches both click listeners once, in its
 * constructor, so binding has nothing left to do.
 */
package app.dashboard.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.R;
import com.google.android.material.button.MaterialButton;

import app.di.ViewIds;
import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class HomeButtonsAdapter extends RecyclerView.Adapter<HomeButtonsAdapter.ButtonsViewHolder> {

    public final Function0<Unit> onBitcoinWalletClick;
    public final Function0<Unit> onOverViewClick;

    public HomeButtonsAdapter(Function0<Unit> clickBitcoinWallet, Function0<Unit> clickOverView) {
        this.onBitcoinWalletClick = clickBitcoinWallet;
        this.onOverViewClick = clickOverView;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1, so there is only one row and its position is always 0.
        return 1;
    }

    @Override
    public ButtonsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ButtonsViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_home_button, false, 2),
                onBitcoinWalletClick,
                onOverViewClick
        );
    }

    @Override
    public void onBindViewHolder(ButtonsViewHolder holder, int position) {
    }

    public static final class ButtonsViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

        public final Function0<Unit> onBitcoinWalletClick;
        public final Function0<Unit> onOverViewClick;

        public HashMap _$_findViewCache;

        /**
         * Looks up a view by id and caches it. On the first request for an id it calls
         * findViewById on itemView and stores the result in the map, which is created on first
         * use. Later requests for that id return the cached view. A null result is stored too, but
         * get returns null for it, so the lookup is tried again on each call.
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
         * btnNews gets index 0 and so runs onBitcoinWalletClick; btnTimeline gets index 1 and runs
         * onOverViewClick. The casts expect both ids to exist in the layout as MaterialButtons; a
         * missing id gives null and a NullPointerException here.
         */
        public ButtonsViewHolder(View itemView, Function0<Unit> onBitcoinWalletClick, Function0<Unit> onOverViewClick) {
            super(itemView);
            this.onBitcoinWalletClick = onBitcoinWalletClick;
            this.onOverViewClick = onOverViewClick;
            ((MaterialButton) _$_findCachedViewById(ViewIds.btnNews)).setOnClickListener(new ButtonClickListener(0, this));
            ((MaterialButton) _$_findCachedViewById(ViewIds.btnTimeline)).setOnClickListener(new ButtonClickListener(1, this));
        }

        @Override // kotlinx.android.extensions.LayoutContainer
        public View getContainerView() {
            View view = this.itemView;
            return view;
        }

        /**
         * One listener class serves both buttons and picks the callback by index. The holder is
         * typed as Object and cast back on every click, so the callback fields are read at click
         * time rather than captured.
         */
        private static final class ButtonClickListener implements View.OnClickListener {

            private final int index;
            private final Object holder;

            ButtonClickListener(int i, Object obj) {
                this.index = i;
                this.holder = obj;
            }

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                int i = this.index;
                if (i == 0) {
                    ((ButtonsViewHolder) this.holder).onBitcoinWalletClick.invoke();
                } else if (i == 1) {
                    ((ButtonsViewHolder) this.holder).onOverViewClick.invoke();
                } else {
                    // The constructor only passes 0 or 1; any other index throws a
                    // NullPointerException here.
                    throw null;
                }
            }
        }
    }
}
