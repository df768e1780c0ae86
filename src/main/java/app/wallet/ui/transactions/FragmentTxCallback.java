/*
 * A one-argument Kotlin function object bound to the wallet fragment: calling it passes its
 * argument, cast to v1.b.a.b, to DialogsKt.showDialogEditAddress with the fragment, then returns
 * Unit.
 */
package app.wallet.ui.transactions;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import app.wallet.ui.dialogs.DialogsKt;

public final class FragmentTxCallback extends Lambda implements Function1 {
    public final BitcoinWalletFragment fragment_bitcoin_wallet;

    public FragmentTxCallback(BitcoinWalletFragment fragment) {
        super(1);
        this.fragment_bitcoin_wallet = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of any other type makes this cast throw.
        v1.b.a.b paymentRequest = (v1.b.a.b) obj;
        DialogsKt.showDialogEditAddress(this.fragment_bitcoin_wallet, paymentRequest);
        return Unit.INSTANCE;
    }
}
