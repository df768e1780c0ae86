/*
 * Declares a store for purchases that saves one or several Purchase objects and reads them back as
 * CachedPurchase values; the read may throw JSONException.
 */
package app.billing.db;

import com.android.billingclient.api.Purchase;
import com.blockchain.android.model.billing.CachedPurchase;

import java.util.List;

import org.json.JSONException;

/**
 * Caches purchased items.
 */

public interface PurchaseStore {
    List<CachedPurchase> getCachedPurchases() throws JSONException;

    void save(Purchase purchase);

    void saveAll(Purchase... purchases);

}
