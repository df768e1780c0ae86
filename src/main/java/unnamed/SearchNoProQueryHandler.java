/*
 * Takes a search query string for a SearchFragment and passes it on with the ETHER network ticker.
 * Variant 0 calls m1.e0.t.G0 with the fragment, ticker and query. Variant 1 calls K0 with those
 * three plus the entitled flag. That flag comes from the blockchainPro value of the fragment's
 * search view model.
 */
package unnamed;

import com.blockchain.android.model.billing.BlockchantPro;
import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.ui.search.SearchFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchNoProQueryHandler extends Lambda implements Function1 {
    public final int variant;
    public final Object receiver;

    @Override
    public final Object invoke(Object p1) {
        switch (this.variant) {
            default: {
                throw null;
            }
            case 0: {
                String it = (String)p1;
                m1.e0.t.G0((SearchFragment)this.receiver, CryptoCurrency.ETHER.getNetworkTicker(), it);
                return Unit.INSTANCE;
            }
            case 1: 
        }
        String it2 = (String)p1;
        SearchFragment searchFragment = (SearchFragment)this.receiver;
        String networkTicker = CryptoCurrency.ETHER.getNetworkTicker();
        // This is the same receiver cast a second time, so both casts need receiver to be a
        // SearchFragment.
        SearchFragment proFragment = (SearchFragment)this.receiver;
        // LiveData.getValue returns null when no value has been set, so the result must be checked
        // before getEntitled is read.
        BlockchantPro blockchantPro = (BlockchantPro)proFragment.getSearchViewModel().blockchainPro.getValue();
        // The last argument is null, not false, while blockchainPro holds no value.
        m1.e0.t.K0(searchFragment, networkTicker, it2, blockchantPro != null ? blockchantPro.getEntitled() : null);
        return Unit.INSTANCE;
    }

    public SearchNoProQueryHandler(int n, Object object) {
        super(1);
        this.variant = n;
        this.receiver = object;
    }
}
