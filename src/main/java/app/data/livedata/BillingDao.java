package app.data.livedata;

import androidx.lifecycle.LiveData;

import com.blockchain.android.model.ads.ForceUpdateAds;

/**
 * Data Access Object for the force_update_ads table, which holds one row (id 1).
 */
public interface BillingDao {

    /**
     * A row with the same id is replaced.
     */
    void insert(ForceUpdateAds forceUpdateAds);

    /**
     * The stored row, observed; null while none is stored.
     */
    LiveData<ForceUpdateAds> getForceUpdateAds();

    /**
     * The stored row, read at once; null when none is stored. Not on the main thread.
     */
    ForceUpdateAds findForceUpdateAds();
}
