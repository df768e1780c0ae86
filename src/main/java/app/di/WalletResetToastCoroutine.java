/*
 * Coroutine body with no suspension points that shows the toast_wallet_reset string as a long
 * toast, using the application as context. b makes a fresh instance bound to a new continuation, p
 * is the two-argument entry that runs the body directly, and u is the resume step; p and u both
 * show the toast and return Unit.
 */
package app.di;

import android.widget.Toast;

import app.resources.Strings;
import i0.w.i.a;

@i0.w.j.a.e(c = "com.blockchain.android.BaseApplication$loadWalletFromProtobuf$2", f = "BaseApplication.kt", l = {}, m = "invokeSuspend")
public final class WalletResetToastCoroutine extends i0.w.j.a.h implements i0.y.b.o {
    public final BaseApplication application;

    public WalletResetToastCoroutine(BaseApplication baseApplication, i0.w.d_2 completion) {
        super(2, completion);
        this.application = baseApplication;
    }

    @Override
    public final i0.w.d_2<i0.s> b(Object obj, i0.w.d_2<?> completion) {
        i0.y.c.k.e(completion, "completion");
        return (i0.w.d_2<i0.s>) (i0.w.d_2) new WalletResetToastCoroutine(this.application, completion);
    }

    @Override // i0.y.b.o
    public final Object p(Object obj, Object obj2) {
        i0.w.d_2 completion = (i0.w.d_2) obj2;
        i0.y.c.k.e(completion, "completion");
        BaseApplication baseApplication = this.application;
        // The continuation is only null-checked and its context read; nothing here suspends.
        completion.getContext();
        i0.s unit = i0.s.a;
        a aVar = a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(unit);
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(baseApplication, Strings.toast_wallet_reset, 1).show();
        return unit;
    }

    @Override
    public final Object u(Object obj) {
        a aVar = a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(obj);
        Toast.makeText(this.application, Strings.toast_wallet_reset, 1).show();
        return i0.s.a;
    }
}
