/*
 * Lists AugmentedSkuDetails rows showing a shortened title, a description and a price. Each tap
 * goes through a SkuClickListener to the single SubscriptionCallback passed in at construction.
 * onBindViewHolder looks up the text views on every bind and replaces the row's click listener.
 * SKU_DIFF_CALLBACK compares whole items in one method and sku strings in the other.
 */
package app.ui.upgrade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.di.ViewIds;
import app.util.ViewExtensionsKt;

import com.blockchain.android.model.billing.AugmentedSkuDetails;
import com.blockchain.explorer.R;

import i0.y.c.k;

import m1.z.d.p;
import m1.z.d.v;

public final class SubscriptionAdapter extends v<AugmentedSkuDetails, SubscriptionViewHolder> {

    /**
     * One method passes the two items to k.a and the other passes their getSku values, so a
     * changed price or title under the same sku counts as the same row.
     */
    public static final p.e<AugmentedSkuDetails> SKU_DIFF_CALLBACK = new p.e<AugmentedSkuDetails>() {
        @Override // m1.z.d.p.e
        public boolean a(AugmentedSkuDetails oldItem, AugmentedSkuDetails newItem) {
            k.e(oldItem, "oldItem");
            k.e(newItem, "newItem");
            return k.a(oldItem, newItem);
        }

        @Override // m1.z.d.p.e
        public boolean b(AugmentedSkuDetails oldItem, AugmentedSkuDetails newItem) {
            k.e(oldItem, "oldItem");
            k.e(newItem, "newItem");
            return k.a(oldItem.getSku(), newItem.getSku());
        }
    };

    /**
     * Shared by every row's click listener; the adapter never calls it directly.
     */
    public final SubscriptionCallback callback;

    /**
     * Implemented by the screen hosting the list to receive the details of the tapped
     * subscription.
     */
    public interface SubscriptionCallback {
        void onSkuSelected(AugmentedSkuDetails skuDetails);
    }

    public SubscriptionAdapter(SubscriptionCallback callback) {
        super(SKU_DIFF_CALLBACK);
        this.callback = callback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SubscriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        k.e(parent, "parent");
        // Every view type inflates the same layout because this list has one row kind.
        return new SubscriptionViewHolder(
                ViewExtensionsKt.inflateView(parent, R.layout.item_subscription, false, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SubscriptionViewHolder holder, int position) {
        k.e(holder, "holder");
        // The item is read at bind time, so the row reflects the list as currently submitted.
        Object obj = d_5.g.get(position);
        k.d(obj, "getItem(position)");
        AugmentedSkuDetails skuDetails = (AugmentedSkuDetails) obj;
        SubscriptionCallback callback = this.callback;
        k.e(skuDetails, "skuDetails");
        k.e(callback, "callback");
        View itemView = holder.itemView;
        String displayTitle;
        TextView textView = (TextView) itemView.findViewById(ViewIds.sku_title_text_view);
        k.d(textView, "sku_title_text_view");
        String title = skuDetails.getTitle();
        if (title != null) {
            // The backward scan starts at this index and moves left until it reaches a '('.
            int index = i0.d0.g.h(title);
            // Keep the title up to its last '(' and then drop that last character
            while (true) {
                String displayText;
                if (index >= 0) {
                    if (title.charAt(index) != '(') {
                        index--;
                        continue;
                    }
                    // The substring keeps the '(' itself; for "Pro (App)" scanned from its last
                    // character, the '(' is at 4 and displayText is "Pro (".
                    displayText = title.substring(0, index + 1);
                    k.d(displayText, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                } else {
                    // A title with no '(' produces an empty string before the final trim call.
                    displayText = "";
                }
                // The loop runs only to find the index; this assignment and break end it after
                // exactly one result.
                displayTitle = i0.a.a.a.y0.m.o1.c.a0(displayText, 1);
                break;
            }
        } else {
            // A null title clears the text view so a recycled row does not keep the previous
            // title.
            displayTitle = null;
        }
        textView.setText(displayTitle);

        TextView textView2 = (TextView) itemView.findViewById(ViewIds.sku_description_text_view);
        k.d(textView2, "sku_description_text_view");
        textView2.setText(skuDetails.getDescription());

        TextView textView3 = (TextView) itemView.findViewById(ViewIds.sku_price_text_view);
        k.d(textView3, "sku_price_text_view");
        textView3.setText(skuDetails.getPrice());

        // A new listener on each bind binds the click to this row's current details rather than an
        // earlier item's.
        itemView.setOnClickListener(new SkuClickListener(skuDetails, callback));
    }


}
