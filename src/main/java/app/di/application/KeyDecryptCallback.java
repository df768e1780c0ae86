/*
 * Key derivation task for the send screen. It wraps each derived key and its pin-saved flag in a
 * DeriveKey and hands that to the view model's derivedKey through n. PinConfirmListener supplies
 * the configured iteration count as size.
 */
package app.di.application;

import app.wallet.task.DeriveKey;
import app.wallet.task.DeriveKeyTask;

import com.alrozo.wallet.ui.send.SendCoinFragment;

import v1.c.b.s.j;

import r1.b.d0;

public final class KeyDecryptCallback extends DeriveKeyTask {
    public final SendCoinFragment fragment;

    public KeyDecryptCallback(SendCoinFragment fragment, d0 scope, int size) {
        super(scope, size);
        this.fragment = fragment;
    }

    @Override
    public void onKeyDerived(j key, boolean pinSaved) {
        fragment.getViewModel().derivedKey.n(new DeriveKey(key, pinSaved));
    }
}
