/*
 * Takes a query string and passes it to m1.e0.t.H0, together with the receiver fragment, that
 * fragment's network ticker and the pro value. Both variants run the same steps, so the variant
 * number changes nothing valid except that any other number throws NullPointerException.
 */
package unnamed;

import com.blockchain.android.ui.home.detail.AssetDetailSheetFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssetDetailSearchHandler extends Lambda implements Function1 {
    public final int variant;
    public final Object receiver;
    /**
     * Cast to Boolean on every call, so it must hold a Boolean or null, or invoke throws
     * ClassCastException.
     */
    public final Object pro;

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                String it = (String)p1;
                AssetDetailSheetFragment assetDetailSheetFragment = (AssetDetailSheetFragment)this.receiver;
                m1.e0.t.H0(assetDetailSheetFragment, assetDetailSheetFragment.getCryptoCurrency().getNetworkTicker(), it, (Boolean)this.pro);
                return Unit.INSTANCE;
            }
            case 1: 
        }
        String it2 = (String)p1;
        AssetDetailSheetFragment assetDetailSheetFragment = (AssetDetailSheetFragment)this.receiver;
        m1.e0.t.H0(assetDetailSheetFragment, assetDetailSheetFragment.getCryptoCurrency().getNetworkTicker(), it2, (Boolean)this.pro);
        return Unit.INSTANCE;
    }

    public AssetDetailSearchHandler(int n, Object object, Object object2) {
        // Arity 1 matches the single String argument that invoke casts.
        super(1);
        this.variant = n;
        this.receiver = object;
        this.pro = object2;
    }
}
