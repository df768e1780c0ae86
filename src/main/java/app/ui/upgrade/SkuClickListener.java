/*
 * Row click listener that reports one fixed AugmentedSkuDetails to a SubscriptionCallback;
 * SubscriptionAdapter creates a new one on each bind, so the callback receives the details of the
 * row as last bound.
 */
package app.ui.upgrade;

import android.view.View;

import com.blockchain.android.model.billing.AugmentedSkuDetails;

public final class SkuClickListener implements View.OnClickListener {

    public final AugmentedSkuDetails details;
    public final SubscriptionAdapter.SubscriptionCallback callback;


    public SkuClickListener(AugmentedSkuDetails details, SubscriptionAdapter.SubscriptionCallback callback) {
        this.details = details;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        callback.onSkuSelected(details);
    }

}
