/*
 * A shared singleton observer for BlockchantPro values; onChanged casts the incoming value and
 * takes no other action.
 */
package app.wallet.ui.transactions;

import androidx.lifecycle.Observer;

import com.blockchain.android.model.billing.BlockchantPro;

public final class ProObserver<T> implements Observer {
    public static final ProObserver INSTANCE = new ProObserver<>();

    @Override
    public void onChanged(Object obj) {
        BlockchantPro pro = (BlockchantPro) obj;
    }
}
