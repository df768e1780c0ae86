/*
 * Declares operations on Donation, BlockchantPro and Entitlement values: two Donation writes,
 * LiveData observers for Donation and BlockchantPro, a direct BlockchantPro read, and a varargs
 * entitlement consume.
 */
package app.billing.db;

import androidx.lifecycle.LiveData;

import com.blockchain.android.model.billing.BlockchantPro;
import com.blockchain.android.model.billing.Donation;
import com.blockchain.android.model.billing.Entitlement;

public interface BillingProductStore {

    void saveDonation(Donation donation);

    void insertDonation(Donation donation);

    LiveData<Donation> observeDonation();

    LiveData<BlockchantPro> observeBlockchainPro();

    BlockchantPro getBlockchainPro();

    void consumeEntitlements(Entitlement... entitlements);
}
