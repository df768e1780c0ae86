/*
 * Coroutine body that refreshes the request screen's QR code. It reads the view model's current
 * amount, label and message, passes them with the stored request object to buildPaymentUri,
 * renders the result through Qr.bitmap and posts the bitmap to qrCode. create copies the captured
 * view model and request into a new instance bound to a new completion, and invoke runs that
 * instance at once with Unit. The body never suspends, so a single invokeSuspend call finishes the
 * work.
 */
package app.request;

import com.alrozo.wallet.ui.request.RequestCoinViewModel;

import com.blockchain.android.util.Qr;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import i0.y.c.k;

@DebugMetadata(c = "com.alrozo.wallet.ui.request.RequestCoinViewModel$run$2", f = "RequestCoinViewModel.kt", l = {}, m = "invokeSuspend")
public final class RequestCoinRunContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	public final v1.b.a.b request;
	public final RequestCoinViewModel viewModel;

	public RequestCoinRunContinuation(RequestCoinViewModel viewModel, v1.b.a.b request, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.request = request;
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> completion) {
		k.e(completion, "completion");
		return (Continuation<Unit>) (Continuation) new RequestCoinRunContinuation(this.viewModel, this.request, completion);
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		// Each invocation runs a new instance rather than this one; only the captured view model
		// and request are shared between runs.
		return ((RequestCoinRunContinuation) (Continuation) this.create(value, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		p1.a.p.i.a.a3(result);
		RequestCoinViewModel model = this.viewModel;
		// The amount, label and message are read when the body runs, not when it was launched, so
		// the bitmap reflects their latest values.
		model.qrCode.n(Qr.bitmap(model.buildPaymentUri(this.request, model.amount.h(), this.viewModel.getLabel().h(), this.viewModel.message.h())));
		return Unit.INSTANCE;
	}
}
