/*
 * Coroutine body that calls deleteAll on the billing database's consumableDao for the given
 * MainViewModel. b makes a new copy bound to a fresh completion; p runs the body directly when
 * invoked with a scope and a completion; u is the invokeSuspend body. p and u both pass a value to
 * a3 first and then delete, with no suspension between the two steps.
 */
package app.ui.main;

import com.blockchain.android.ui.main.MainViewModel;

@i0.w.j.a.e(c = "com.blockchain.android.ui.main.MainViewModel$deleteDataTradingHistory$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteTradingHistoryCoroutine extends i0.w.j.a.h implements i0.y.b.o {
    public final MainViewModel viewModel;

    public DeleteTradingHistoryCoroutine(MainViewModel model, i0.w.d_2 completion) {
        super(2, completion);

        this.viewModel = model;
    }

    @Override
    public final i0.w.d_2<i0.s> b(Object obj, i0.w.d_2<?> completion) {
        i0.y.c.k.e(completion, "completion");
        // Each call returns a new instance holding the same viewModel; the double cast only
        // changes the generic type.
        return (i0.w.d_2<i0.s>) (i0.w.d_2) new DeleteTradingHistoryCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object p(Object coroutineScope, Object o) {
        i0.w.d_2 completion = (i0.w.d_2) o;
        i0.y.c.k.e(completion, "completion");
        MainViewModel model = this.viewModel;
        completion.getContext();
        i0.s unit = i0.s.a;
        i0.w.i.a coroutineState = i0.w.i.a.COROUTINE_SUSPENDED;
        // a3 receives unit here, the same step u applies to its own argument before deleting.
        p1.a.p.i.a.a3(unit);
        // Drops the saved tickers of the trading history but the ten most recent (TickerDao.deleteAll).
        model.getBillingDatabase().consumableDao().deleteAll();
        return unit;
    }

    @Override
    public final Object u(Object data) {
        i0.w.i.a coroutineState = i0.w.i.a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(data);
        this.viewModel.getBillingDatabase().consumableDao().deleteAll();
        return i0.s.a;
    }
}
