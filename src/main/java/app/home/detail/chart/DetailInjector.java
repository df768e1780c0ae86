/*
 * Lets a dependency component fill in an AssetDetailSheetFragment through a single inject call.
 */
package app.home.detail.chart;

import com.blockchain.android.ui.home.detail.AssetDetailSheetFragment;

public interface DetailInjector {
    void inject(AssetDetailSheetFragment Asset);
}
