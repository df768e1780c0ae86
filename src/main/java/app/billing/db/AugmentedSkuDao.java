/*
 * Declares the operations on the AugmentedSkuDetails table: a SkuDetails insert, LiveData lookups
 * by one sku or by a list of skus, and a canPurchase setter.
 */
package app.billing.db;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;
import com.blockchain.android.model.billing.AugmentedSkuDetails;

import java.util.List;

public interface AugmentedSkuDao {

    SkuDetails insertSkuDetails(SkuDetails augmentedSkuDetails);

    LiveData<AugmentedSkuDetails> getAugmentedSkuDetailBySku(String sku);

    LiveData<List<AugmentedSkuDetails>> getAugmentedSkuDetailsBySkus(List<String> skuList);

    void setCanPurchase(String sku, boolean canPurchase);
}
