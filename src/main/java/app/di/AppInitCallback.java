/*
 * Contract for code that must run once the application object exists.
 */
package app.di;

import com.blockchain.android.BlockchainApplication;

public interface AppInitCallback {
    void onApplicationCreated(BlockchainApplication application);
}
