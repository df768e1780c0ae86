/*
 * Suspendable block bound to a TransactionWalletFragment that recomputes the fragment's backup
 * state and hands it to the wallet view model as its warning. Its body contains no suspension
 * point and always returns the unit value.
 */
package app.di.transactions;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;

import i0.s;
import i0.w.d_2;
import i0.y.b.o;
import i0.y.c.k;

@i0.w.j.a.e(c = "com.alrozo.wallet.ui.tx.TransactionWalletFragment$initViewModelTx$2", f = "TransactionWalletFragment.kt", l = {}, m = "invokeSuspend")
public final class InitTxViewModelSuspend extends i0.w.j.a.h implements o {
    public final TransactionWalletFragment fragment;

    public InitTxViewModelSuspend(TransactionWalletFragment transactionWalletFragment, d_2 completion) {
        super(2, completion);
        this.fragment = transactionWalletFragment;
    }

    // Creates a fresh copy tied to the same fragment and the given completion, ignoring the first
    // argument.
    @Override
    public final d_2<s> b(Object obj, d_2<?> completion) {
        k.e(completion, "completion");
        return (d_2<s>) (d_2) new InitTxViewModelSuspend(this.fragment, completion);
    }

    // The two-argument entry point runs the same warning update as u directly, without creating a
    // copy, and returns the unit value.
    @Override
    public final Object p(Object object, Object object2) {
        d_2 completion = (d_2) object2;
        k.e(completion, "completion");
        TransactionWalletFragment transactionWalletFragment = this.fragment;
        completion.getContext();
        s unit = s.a;
        i0.w.i.a suspended = i0.w.i.a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(unit);
        int companion = TransactionWalletFragment.REQUEST_CODE;
        transactionWalletFragment.getWalletViewModel().setWarning(TransactionWalletFragment.computeBackupState(transactionWalletFragment));
        return unit;
    }

    // Step body: computes the backup state from the fragment and sets it as the view model's
    // warning.
    @Override
    public final Object u(Object object) {
        i0.w.i.a suspended = i0.w.i.a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(object);
        TransactionWalletFragment transactionWalletFragment = this.fragment;
        int companion = TransactionWalletFragment.REQUEST_CODE;
        transactionWalletFragment.getWalletViewModel().setWarning(TransactionWalletFragment.computeBackupState(this.fragment));
        return s.a;
    }
}
