/*
 * A RecyclerView adapter for the wallet list's heading row, built from item_head_wallet. It takes
 * a sort-click callback and a show-all-click callback and hands both to every holder it creates,
 * so the row's buttons call back into the owner. The title text comes from items, which setItem
 * replaces with one string before notifying.
 */
package app.wallet.ui.transactions.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.blockchain.explorer.wallet.R;

import app.util.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class HeadWalletAdapter extends RecyclerView.Adapter {
    public final Function1<View, Unit> onSortClick;
    public final Function0<Unit> onShowAllClick;

    public HeadWalletAdapter(Function1<? super View, Unit> clickSort, Function0<Unit> clickAll) {
        this.onSortClick = (Function1<View, Unit>) clickSort;
        this.onShowAllClick = clickAll;
        this.items = new ArrayList<>();
    }

    public final List<String> items;

    /**
     * Clearing before adding keeps exactly one title, so the count is 1 after any call; a later
     * call only swaps the text.
     */
    public final void setItem(String item) {
        this.items.clear();
        this.items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeadWalletViewHolder headWalletViewHolder = (HeadWalletViewHolder) holder;
        // Unlike EmptyTextAdapter, the row reads the string at its own position.
        String str = this.items.get(position);
        TextView textView = (AppCompatTextView) headWalletViewHolder.getChildView(R.id.tvTitle);
        textView.setText(str);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HeadWalletViewHolder(ViewExtensionsKt.inflateView(viewGroup, R.layout.item_head_wallet, false, 2), this.onSortClick, this.onShowAllClick);
    }
}
