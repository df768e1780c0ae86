/*
 * One-argument function bound to a TransactionWalletFragment. It opens the report-issues dialog
 * for the given transaction hash on that fragment and returns the unit value.
 */
package app.di.transactions;

import com.alrozo.wallet.ui.tx.TransactionWalletFragment;

import app.wallet.ui.dialogs.DialogsKt;

import i0.s;
import i0.y.c.k;
import i0.y.c.m;

import kotlin.jvm.functions.Function1;

import org.bitcoinj.core.Sha256Hash;

public final class ShowHashFunction extends m implements Function1 {
    public final TransactionWalletFragment fragment;

    public ShowHashFunction(TransactionWalletFragment transactionWalletFragment) {
        super(1);
        this.fragment = transactionWalletFragment;
    }

    @Override
    public Object f(Object o) {
        // An argument that is not a Sha256Hash fails this cast with a ClassCastException before
        // any dialog opens.
        Sha256Hash sha256Hash = (Sha256Hash) o;
        k.e(sha256Hash, "it");
        DialogsKt.showReportIssues(this.fragment, sha256Hash);
        return s.a;
    }
}
