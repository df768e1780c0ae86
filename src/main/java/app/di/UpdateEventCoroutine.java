/*
 * Kotlin coroutine body that handles market events for the main activity: toast events show a long
 * toast and log the text, and start-update events start an app update through the activity's
 * update manager. b() makes a fresh instance holding one event, and u() then processes that stored
 * event; p() runs the same handling on an event passed in directly. Events of any other type are
 * ignored.
 */
package app.di;

import android.widget.Toast;

import com.blockchain.android.MainActivity;

import app.market.event.MarketEvent;

import i0.w.i.a;

@i0.w.j.a.e(c = "com.blockchain.android.MainActivity$addUpdateViewModelObservers$1$1$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class UpdateEventCoroutine extends i0.w.j.a.h implements i0.y.b.o {
    // Set by b() before u() runs; u() reads it instead of taking the event as an argument.
    public Object event;
    public final MainActivity activity;

    public UpdateEventCoroutine(i0.w.d_2 completion, MainActivity activity) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final i0.w.d_2<i0.s> b(Object event, i0.w.d_2<?> completion) {
        i0.y.c.k.e(completion, "completion");
        UpdateEventCoroutine updateEventCoroutine = new UpdateEventCoroutine(completion, activity);
        updateEventCoroutine.event = event;
        return (i0.w.d_2<i0.s>) (i0.w.d_2) updateEventCoroutine;
    }

    @Override
    public final Object p(Object marketEvent, Object continuation) {
        i0.w.d_2 completion = (i0.w.d_2) continuation;
        i0.y.c.k.e(completion, "completion");
        MainActivity activity = this.activity;
        completion.getContext();
        i0.s unit = i0.s.a;
        a suspended = a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(unit);
        MarketEvent event = (MarketEvent) marketEvent;
        if (event instanceof MarketEvent.ToastEvent) {
            String message = ((MarketEvent.ToastEvent) event).message;
            i0.y.c.k.e(activity, "$this$toastAndLog");
            i0.y.c.k.e(message, "text");
            // A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(activity, message, 1).show();
            Object[] args = new Object[0];
            x1.a.a.d_5.a(message, args);
        } else if (event instanceof MarketEvent.StartUpdateEvent) {
            try {
                // 1 when the event asks for an immediate update, otherwise 0; the value goes
                // straight to the update call.
                int updateType = ((MarketEvent.StartUpdateEvent) event).immediate ? 1 : 0;
                d.g.b.e.a.a.b appUpdateManager = activity.appUpdateManager;
                if (appUpdateManager != null) {
                    appUpdateManager.d(((MarketEvent.StartUpdateEvent) event).updateInfo, updateType, activity, 2);
                } else {
                    i0.y.c.k.l("appUpdateManager");
                    // The throw sits inside the try, so the NullPointerException it raises is
                    // caught below and logged rather than escaping.
                    throw null;
                }
            } catch (Exception e) {
                // Update failures are logged and swallowed, so the coroutine still completes with
                // Unit.
                x1.a.a.d_5.d(e);
            }
        }
        // Unit is returned for every event type, including ones matched by neither branch.
        return unit;
    }

    @Override
    public final Object u(Object content) {
        // Same handling as p(), but on the event stored by b().
        a suspended = a.COROUTINE_SUSPENDED;
        p1.a.p.i.a.a3(content);
        MarketEvent event = (MarketEvent) this.event;
        if (event instanceof MarketEvent.ToastEvent) {
            MainActivity activity = this.activity;
            String str = ((MarketEvent.ToastEvent) event).message;
            i0.y.c.k.e(activity, "$this$toastAndLog");
            i0.y.c.k.e(str, "text");
            Toast.makeText(activity, str, 1).show();
            Object[] args = new Object[0];
            x1.a.a.d_5.a(str, args);
        } else if (event instanceof MarketEvent.StartUpdateEvent) {
            // Any exception while starting the update is caught and logged, so the event never
            // fails the coroutine.
            try {
                int updateType = ((MarketEvent.StartUpdateEvent) event).immediate ? 1 : 0;
                MainActivity activity = this.activity;
                d.g.b.e.a.a.b appUpdateManager = activity.appUpdateManager;
                if (appUpdateManager != null) {
                    appUpdateManager.d(((MarketEvent.StartUpdateEvent) event).updateInfo, updateType, activity, 2);
                } else {
                    i0.y.c.k.l("appUpdateManager");
                    throw null;
                }
            } catch (Exception e) {
                x1.a.a.d_5.d(e);
            }
        }
        return i0.s.a;
    }
}
