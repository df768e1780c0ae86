/*
 * Takes a search query string for a SearchFragment and passes it on with the ETHER network ticker.
 * The variant numbers are swapped compared with SearchNoProQueryHandler. Variant 0 calls
 * m1.e0.t.K0 with the entitled flag from the search view model's blockchainPro, and variant 1
 * calls G0 without it.
 */
package unnamed;

import com.blockchain.android.model.billing.BlockchantPro;
import com.blockchain.android.model.blockchain.CryptoCurrency;
import com.blockchain.android.ui.search.SearchFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchProQueryHandler extends Lambda implements Function1 {
    public final int variant;
    public final Object receiver;

    @Override
    public final Object invoke(Object p1) {
        // This stays null until blockchainPro holds a value, so K0 gets null rather than false.
        Boolean l = null;
        switch (this.variant) {
            case 0: {
                String it = (String)p1;
                SearchFragment searchFragment = (SearchFragment)this.receiver;
                String networkTicker = CryptoCurrency.ETHER.getNetworkTicker();
                SearchFragment proFragment = (SearchFragment)this.receiver;
                // The view model is read on each call, so the flag reflects blockchainPro at the
                // moment the query arrives.
                BlockchantPro blockchantPro = (BlockchantPro)proFragment.getSearchViewModel().blockchainPro.getValue();
                if (blockchantPro != null) {
                    l = blockchantPro.getEntitled();
                }
                m1.e0.t.K0(searchFragment, networkTicker, it, l);
                return Unit.INSTANCE;
            }
            case 1: {
                String it2 = (String)p1;
                m1.e0.t.G0((SearchFragment)this.receiver, CryptoCurrency.ETHER.getNetworkTicker(), it2);
                return Unit.INSTANCE;
            }
        }
        // Reached only for variants other than 0 and 1, and throws NullPointerException.
        throw null;
    }

    public SearchProQueryHandler(int n, Object object) {
        super(1);
        this.variant = n;
        this.receiver = object;
    }
}
