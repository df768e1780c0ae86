/*
 * One-argument function bound to a TransactionWalletFragment. It casts its argument to b, opens
 * the edit-address dialog for it on that fragment, and returns the unit value.
 */
package app.di.transactions;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;

import app.wallet.ui.dialogs.DialogsKt;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import kotlin.jvm.functions.Function1;

import v1.b.a.b;

public final class OpenTransactionFunction extends m implements Function1 {
    public final TransactionWalletFragment fragment;

    public OpenTransactionFunction(TransactionWalletFragment transactionWalletFragment) {
        // Arity 1 is passed to the superclass, matching the single argument that f takes.
        super(1);
        this.fragment = transactionWalletFragment;
    }

    @Override
    public Object f(Object o) {
        b paymentRequest2 = (b) o;
        k.e(paymentRequest2, "it");
        DialogsKt.showDialogEditAddress(this.fragment, paymentRequest2);
        return s.a;
    }
}
