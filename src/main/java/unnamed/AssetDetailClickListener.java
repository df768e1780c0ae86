/*
 * Handles a click by navigating from an AssetDetailSheetFragment to another destination, with an
 * argument bundle built from the fragment's crypto currency. Variant 0 goes to nav_trade with the
 * network ticker under "base_id". Variant 1 goes to nav_over_view with the value of m1.e0.t.R for
 * the currency under "baseId". The two keys are spelled differently.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;

import com.blockchain.android.ui.home.detail.AssetDetailSheetFragment;
import com.blockchain.explorer.R;
import kotlin.Pair;

public final class AssetDetailClickListener
implements View.OnClickListener {
    public final int variant;
    /**
     * Stored as Object and cast to AssetDetailSheetFragment on every click, so any other type
     * fails with ClassCastException only when the view is clicked.
     */
    public final Object fragment;

    public AssetDetailClickListener(int n, Object object) {
        this.variant = n;
        this.fragment = object;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                Pair[] pairArray = new Pair[]{new Pair<>("base_id", ((AssetDetailSheetFragment)this.fragment).getCryptoCurrency().getNetworkTicker())};
                Bundle bundle = MediaSessionCompat.g(pairArray);
                MediaSessionCompat.H((AssetDetailSheetFragment)this.fragment).navigate(R.id.nav_trade, bundle, null, null);
                return;
            }
            case 1: 
        }
        // Variant 1 falls through to here. Its key is "baseId", not "base_id" as in variant 0.
        Pair[] pairArray = new Pair[]{new Pair<>("baseId", m1.e0.t.R(((AssetDetailSheetFragment)this.fragment).getCryptoCurrency()))};
        Bundle bundle = MediaSessionCompat.g(pairArray);
        MediaSessionCompat.H((AssetDetailSheetFragment)this.fragment).navigate(R.id.nav_over_view, bundle, null, null);
    }
}
