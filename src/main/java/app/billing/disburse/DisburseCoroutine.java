/*
 * Coroutine body in state-machine form: p makes a fresh instance through b with the given
 * continuation and runs u with Unit, and u runs the disburse step once. label is advanced before
 * the step starts, so a resume after a suspension reaches case 1 and finishes instead of
 * disbursing again.
 */
package app.billing.disburse;

import com.android.billingclient.api.Purchase;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Runs once a purchase has been consumed: disburses it through DisburseConsumable, which records
 * the donation and posts the purchase.
 */
@i0.w.j.a.e(c = "app.billing.disburse.BillingRepository$disburse$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class DisburseCoroutine extends i0.w.j.a.h implements i0.y.b.o {
    public final BillingRepository owner;
    public final Purchase purchase;
    /** 0 before the disburse step runs, 1 while it is suspended or after it returned. */
    public int label;

    public DisburseCoroutine(BillingRepository owner, Purchase purchase, i0.w.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.purchase = purchase;
    }

    @Override
    public final i0.w.d_2<i0.s> b(Object value, i0.w.d_2<?> completion) {
        i0.y.c.k.e(completion, "completion");
        // Each start gets its own instance, so its label begins at 0.
        return (i0.w.d_2<i0.s>) (i0.w.d_2) new DisburseCoroutine(this.owner, this.purchase, completion);
    }

    @Override
    public final Object p(Object coroutineScope, Object continuation) {
        return ((DisburseCoroutine) b(coroutineScope, (i0.w.d_2) i0.w.d_2.of((kotlin.coroutines.Continuation<?>) continuation))).u(i0.s.a);
    }

    @Override
    public final Object u(Object result) {
        switch (this.label) {
            case 0: {
                p1.a.p.i.a.a3(result);
                this.label = 1;
                Object outcome = new DisburseConsumable(this.owner, this.purchase).invoke(this);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    // The step suspended; the later resume re-enters u with label 1.
                    return outcome;
                }
                break;
            }
            case 1: {
                p1.a.p.i.a.a3(result);
                break;
            }
            default:
                // Reached only with a label other than 0 or 1, which this class never sets.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Returned when the step finishes without suspending, or on the resume after it did.
        return kotlin.Unit.INSTANCE;
    }
}
