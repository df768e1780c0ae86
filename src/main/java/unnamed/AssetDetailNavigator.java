/*
 * Navigation callbacks bound to an AssetDetailSheetFragment, with the case chosen by the id. Ids 0
 * and 1 both build a one-entry Bundle that maps "type" to the asset's network ticker. They pass it
 * to f(...) on the object that MediaSessionCompat.H(fragment) returns: id 0 goes to
 * navigation_block and id 1 to navigation_tx. Id 2 calls navigateToAddress() on the fragment, and
 * other ids throw a NullPointerException. Each case returns Unit.INSTANCE.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import com.blockchain.android.ui.home.detail.AssetDetailSheetFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssetDetailNavigator extends Lambda implements Function0 {
    // Selects the action run by this instance.
    public final int id;
    /**
     * Every case casts target to AssetDetailSheetFragment, so it must be one.
     */
    public final Object target;

    @Override
    public final Object invoke() {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                if (id != 2) {
                    throw null;
                }
                AssetDetailSheetFragment fragment = (AssetDetailSheetFragment) target;
                fragment.navigateToAddress();
                return Unit.INSTANCE;
            }
            Pair[] pairs = new Pair[1];
            AssetDetailSheetFragment fragment = (AssetDetailSheetFragment) target;
            String networkTicker = fragment.getAsset().getNetworkTicker();
            // The bundle's only entry is "type", set to the ticker as returned, which may be null.
            pairs[0] = new Pair<>("type", networkTicker);
            Bundle bundle = MediaSessionCompat.g(pairs);
            // This path differs from the id 0 path only in the destination id navigation_tx.
            MediaSessionCompat.H((AssetDetailSheetFragment) target)
                    .f(com.blockchain.explorer.R.id.navigation_tx, bundle, null, null);
            return Unit.INSTANCE;
        }
        Pair[] pairs = new Pair[1];
        AssetDetailSheetFragment fragment = (AssetDetailSheetFragment) target;
        String networkTicker = fragment.getAsset().getNetworkTicker();
        pairs[0] = new Pair<>("type", networkTicker);
        Bundle bundle = MediaSessionCompat.g(pairs);
        // The two trailing null arguments are the same in both navigation cases.
        MediaSessionCompat.H((AssetDetailSheetFragment) target)
                .f(com.blockchain.explorer.R.id.navigation_block, bundle, null, null);
        return Unit.INSTANCE;
    }

    public AssetDetailNavigator(int i, Object o) {
        super(0);
        id = i;
        target = o;
    }
}
