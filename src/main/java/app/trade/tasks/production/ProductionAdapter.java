/*
 * Shows a paged list of Production items, where each row has a name, a formatted last price, a
 * sparkline of the price list and a percent change coloured by its sign. onCreateViewHolder uses
 * the view type to choose a network-state row, wired to retryCallback, or a production row.
 * bindContentViewHolder fills production rows from the item at the position. Tapping a row hands
 * that item to selectCallback. DIFF_CALLBACK compares whole items in one method and ids in the
 * other.
 */
package app.trade.tasks.production;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.adapters.CoinAdapter;
import app.di.ViewIds;
import app.ui.ads.NetworkStateViewHolder;
import app.ui.ads.PercentPagedListAdapter;
import app.util.ViewExtensionsKt;

import com.blockchain.android.model.trade.Production;
import com.blockchain.explorer.R;
import com.robinhood.spark.SparkView;

import i0.s;
import i0.y.b.a;
import i0.y.c.k;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import m1.e0.t;
import m1.z.d.p;

public final class ProductionAdapter extends PercentPagedListAdapter<Production, RecyclerView.ViewHolder> {

    /**
     * Given only to the network-state row, so a retry tap there reaches the owner of the list.
     */
    public final a<s> retryCallback;
    /**
     * Invoked with the tapped row's Production; the listener is replaced on every bind, so a
     * recycled view reports its current item.
     */
    public final Function1<Production, s> selectCallback;
    /**
     * Shared by every bind so the formatter is built once; it multiplies by 100, so 0.05234
     * formats as "5.23%".
     */
    public final NumberFormat percentFormat2;

    public ProductionAdapter(a<s> retryCallback, Function1<? super Production, s> selectCallback) {
        super(DIFF_CALLBACK);
        this.retryCallback = retryCallback;
        this.selectCallback = (Function1<Production, s>) selectCallback;

        // US locale fixes the decimal point and percent sign whatever the device language; min and
        // max fraction digits of 2 force exactly two decimals, so 0.05 shows as "5.00%".
        NumberFormat format = NumberFormat.getPercentInstance(Locale.US);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        percentFormat2 = format;
    }

    @Override // app.ui.ads.PercentPagedListAdapter
    public int getContentViewType(int position) {
        // Every content position maps to the production layout id, which both onCreateViewHolder
        // and bindContentViewHolder use as the view-type key.
        return R.layout.item_production;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        k.e(parent, "parent");
        // Any type other than the network-state layout gets a production holder, so a new content
        // type would also be inflated as item_production.
        if (viewType != R.layout.item_network_state)
            return new ProductionViewHolder(
                    ViewExtensionsKt.inflateView(parent, R.layout.item_production, false, 2));

        else
            return NetworkStateViewHolder.create(parent, retryCallback);
    }

    @Override // app.ui.ads.PercentPagedListAdapter
    public void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        k.e(holder, "holder");
        int itemViewType = getItemViewType(position);
        // Only production rows are filled; a network-state row needs no binding here.
        if (itemViewType == R.layout.item_production) {
            Object obj = d_5.g.get(position);
            Production production = (Production) obj;
            ProductionViewHolder productionHolder = (ProductionViewHolder) holder;
            TextView textView = (TextView) productionHolder.findCachedView(ViewIds.tvName);
            k.d(textView, "tvName");
            textView.setText(production.getName());
            TextView textView2 = (TextView) productionHolder.findCachedView(ViewIds.tvPrice);
            k.d(textView2, "tvPrice");
            String last = production.getLast();
            // A missing last price clears the text instead of leaving a recycled row's old price;
            // a non-numeric string makes parseDouble throw NumberFormatException out of the bind.
            textView2.setText(last != null ? ViewExtensionsKt.formatFiat(Double.parseDouble(last), production.getQuoteCurrency()) : null);
            SparkView sparkView = (SparkView) productionHolder.findCachedView(ViewIds.sparkview);
            k.d(sparkView, "sparkview");

            List<Float> onlyprice = production.getPrice();
            CoinAdapter.SparkDataAdapter adapter = null;
            if (onlyprice != null) {
                // The Float list is turned into a float array because CoinAdapter.SparkDataAdapter
                // takes primitive floats.
                float[] fArr = i0.u.g.d0(onlyprice);
                adapter = new CoinAdapter.SparkDataAdapter(fArr);
            }
            // Set on every bind, even to null, so whatever adapter the recycled view held is
            // replaced.
            sparkView.setAdapter(adapter);
            String last2 = production.getLast();
            // Stays 0.0 when last or low is missing, or low is zero, so the row shows "0.00%" with
            // the negative colour.
            double percentPrice = 0.0;
            if (last2 != null) {
                double last3 = Double.parseDouble(last2);
                String low = production.getLow();
                double low2 = low != null ? Double.parseDouble(low) : 0.0;
                String low3 = production.getLow();
                // low is parsed twice, as numerator term and divisor, so the value is (last - low)
                // / low; last 105 and low 100 give 0.05, shown as "+5.00%".
                double result = low3 != null ? Double.parseDouble(low3) : 0.0;
                if (result != 0.0) {
                    percentPrice = (last3 - low2) / result;
                }
            }
            TextView textView5 = (TextView) productionHolder.findCachedView(ViewIds.tvP);
            k.d(textView5, "tvP");
            int positiveColour = R.color.dashboard_chart_positive;
            int mediumColour = R.color.dashboard_chart_negative;
            // Only strictly positive changes get an explicit '+'; negatives already carry '-' from
            // the formatter, and zero stays unsigned.
            StringBuilder v = percentPrice > ((double) 0) ? new StringBuilder().append('+') : new StringBuilder();
            textView5.setText(v.append(percentFormat2.format(percentPrice)).toString());
            TextView textView6 = (TextView) productionHolder.findCachedView(ViewIds.tvP);
            k.d(textView6, "tvP");
            t.l1(textView6, percentPrice, R.color.dashboard_chart_positive, R.color.dashboard_chart_negative);
            SparkView sparkView2 = (SparkView) productionHolder.findCachedView(ViewIds.sparkview);
            k.d(sparkView2, "sparkview");
            Context context = t.w(productionHolder);
            // Uses the same sign test as the '+' prefix, so the chart line and the text agree:
            // zero or negative change takes the negative colour id.
            sparkView2.setLineColor(percentPrice > (double) 0? t.T(context, positiveColour): t.T(context, mediumColour));
            holder.itemView.setOnClickListener((view) -> {
                Function1<Production, s> callback=selectCallback;
                    Production item = production;
                    k.d(item, "item");
                    callback.invoke(item);

            });
            return;
        }
    }


    /**
     * Caches child views by id so repeated binds of a recycled row avoid walking the view tree
     * again.
     */
    public static final class ProductionViewHolder extends RecyclerView.ViewHolder implements r1.a.a.a {

        @Override
        public View a() {
            View itemView = ProductionViewHolder.this.itemView;
            k.d(itemView, "itemView");
            return itemView;
        }

        public ProductionViewHolder(View itemView) {
            super(itemView);
            k.e(itemView, "itemView");
        }

        public HashMap viewCache;
        /**
         * The map is created lazily on first lookup. On a miss it searches the item view and
         * stores the result, but a null result is stored too, so an id that is not found is
         * searched again on every call.
         */
        public View findCachedView(int i) {
            if (viewCache == null)
                viewCache = new HashMap();
            View view = (View) viewCache.get(i);
            if (view == null) {
                View containerView = a();
                if (containerView == null) {
                    return null;
                }
                view = containerView.findViewById(i);
                viewCache.put(i, view);
            }
            return view;
        }
    }


    /**
     * One method passes the two items to k.a and the other passes their ids, so an edited item
     * with the same id can be recognised as the same row.
     */
    public static final p.e<Production> DIFF_CALLBACK = new p.e<Production>() {
        @Override
        public boolean a(Production oldItem, Production newItem) {
            k.e(oldItem, "oldItem");
            k.e(newItem, "newItem");
            return k.a(oldItem, newItem);
        }

        @Override
        public boolean b(Production oldItem, Production newItem) {
            k.e(oldItem, "oldItem");
            k.e(newItem, "newItem");
            return k.a(oldItem.getId(), newItem.getId());
        }
    };


}
