/*
 * Coroutine body that prepares the keys for a pin change and posts them as a
 * SetPinViewModel.Encrypt to keyState. The old key comes from walletId through the wallet's
 * current key crypter. A new l instance is built from the app's key crypter parameters, and the
 * new key is whatever its t method returns for addressText. create copies the captured model and
 * strings into a new instance for a new completion, and invoke runs it at once. Nothing suspends,
 * so one invokeSuspend call finishes the work.
 */
package app.ui.pin;

import com.alrozo.wallet.ui.pin.SetPinViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import i0.y.c.k;

import org.bitcoinj.crypto.KeyCrypter;
import org.bitcoinj.wallet.Wallet;

import v1.b.b.l;
import v1.c.b.s.j;

@DebugMetadata(c = "com.alrozo.wallet.ui.pin.SetPinViewModel$run$2", f = "SetPinViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetPinRunContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final SetPinViewModel model;
	public final String addressText;
	public final String walletId;

	// walletId comes before addressText here, the reverse of the field order, so callers must pass
	// them in this order.
	public SetPinRunContinuation(SetPinViewModel model, String walletId, String addressText, Continuation completion) {
		super(2, completion);
		this.model = model;
		this.walletId = walletId;
		this.addressText = addressText;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		k.e(completion, "completion");
		return (Continuation<Unit>) (Continuation) new SetPinRunContinuation(this.model, this.walletId, this.addressText, completion);
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		return ((SetPinRunContinuation) (Continuation) this.create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		p1.a.p.i.a.a3(result);
		Wallet wallet;
		KeyCrypter currentCrypter;
		j oldKey;
		// The old key is null when walletId is null, when the model has no wallet, or when the
		// wallet has no key crypter, which in bitcoinj means the wallet is not encrypted.
		if (this.walletId != null && (wallet = this.model.getWallet()) != null && (currentCrypter = wallet.getKeyCrypter()) != null) {
			oldKey = j.of(currentCrypter.deriveKey(this.walletId));
		} else {
			oldKey = null;
		}

		l keyCrypter = new l(this.model.getBlockchainApp().getKeyCrypterParams());
		// A null addressText gives a null new key, but the crypter object is still built and sent
		// along with it.
		j newKey = this.addressText != null ? keyCrypter.t(this.addressText) : null;
		this.model.keyState.n(new SetPinViewModel.Encrypt(oldKey, keyCrypter, newKey));
		return Unit.INSTANCE;
	}
}
