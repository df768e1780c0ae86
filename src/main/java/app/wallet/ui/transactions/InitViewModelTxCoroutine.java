/*
 * A coroutine lambda tied to the wallet fragment that copies the fragment's reminder type into its
 * transactions view model through setWarning. create makes a fresh instance for each start, bound
 * to the same fragment and the new completion. invokeSuspend and invoke each make the same single
 * setWarning call and return Unit.
 */
package app.wallet.ui.transactions;

import com.alrozo.wallet.ui.main.BitcoinWalletFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body with no suspension points (empty l). It sets the fragment's reminder type as the
 * list's warning once and completes at once.
 */
@DebugMetadata(c = "com.alrozo.wallet.ui.main.BitcoinWalletFragment$initViewModelTx$2", f = "BitcoinWalletFragment.kt", l = {}, m = "invokeSuspend")
public final class InitViewModelTxCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The fragment whose view model and reminder type each run reads; every copy made through
    // create shares it.
    public final BitcoinWalletFragment fragment_bitcoin_wallet;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        BitcoinWalletFragment fragment = this.fragment_bitcoin_wallet;
        int i = BitcoinWalletFragment.NO_FLAGS;
        // The reminder type is read when the body runs, not when the lambda was built.
        fragment.getWalletTransactionsViewModel().setWarning(this.fragment_bitcoin_wallet.getReminderType());
        return Unit.INSTANCE;
    }

    public InitViewModelTxCoroutine(BitcoinWalletFragment bitcoinWalletFragment, Continuation completion) {
        super(2, completion);
        this.fragment_bitcoin_wallet = bitcoinWalletFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new InitViewModelTxCoroutine(this.fragment_bitcoin_wallet, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation completion = (Continuation) obj2;
        BitcoinWalletFragment fragment = this.fragment_bitcoin_wallet;
        // invoke runs the body directly on the calling thread instead of building a new instance
        // through create.
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = BitcoinWalletFragment.NO_FLAGS;
        fragment.getWalletTransactionsViewModel().setWarning(fragment.getReminderType());
        return unit;
    }
}
