/*
 * A one-argument Kotlin function object bound to the wallet fragment: calling it with a Sha256Hash
 * opens the report-issues dialog for that hash on the fragment and returns Unit.
 */
package app.wallet.ui.transactions;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.bitcoinj.core.Sha256Hash;

import app.wallet.ui.dialogs.DialogsKt;

public final class FragmentHashCallback extends Lambda implements Function1 {
    public final BitcoinWalletFragment fragment_bitcoin_wallet;

    public FragmentHashCallback(BitcoinWalletFragment fragment) {
        super(1);
        this.fragment_bitcoin_wallet = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // An argument of any other type makes this cast throw.
        Sha256Hash hash = (Sha256Hash) obj;
        DialogsKt.showReportIssues(this.fragment_bitcoin_wallet, hash);
        return Unit.INSTANCE;
    }
}
