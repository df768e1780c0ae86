/*
 * No-argument action bound to a HomeFragment. Variant 0 asks the fragment's home view model to
 * refresh for its selected fiat currency. Variant 1 passes the fragment to
 * MainActivity.Companion.initializeSdk, and variant 2 passes it to
 * MainActivity.Companion.showConsent. Each returns Unit.INSTANCE.
 */
package unnamed;

import app.home.data.HomeFragment;
import com.blockchain.android.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityAction extends Lambda implements Function0 {
    public final int variant;
    public final Object receiver;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                // Only variants 0, 1 and 2 are handled. Any other number throws
                // NullPointerException here.
                throw null;
            }
            case 0: {
                ((HomeFragment)this.receiver).getHomeViewModel().refresh(((HomeFragment)this.receiver).getSelectedFiatCurrency());
                return Unit.INSTANCE;
            }
            case 1: {
                MainActivity.Companion.initializeSdk((HomeFragment)this.receiver);
                return Unit.INSTANCE;
            }
            case 2: 
        }
        MainActivity.Companion.showConsent((HomeFragment)this.receiver);
        return Unit.INSTANCE;
    }

    public MainActivityAction(int n, Object object) {
        super(0);
        this.variant = n;
        this.receiver = object;
    }
}
