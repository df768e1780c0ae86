/*
 * Observer that hands each Event's content to a callback at most once, so a redelivered or already
 * consumed event is ignored.
 */
package app.di;

import kotlin.jvm.functions.Function1;

public final class EventObserver<T> implements m1.r.h0 {
    public final Function1<T, kotlin.Unit> onUnhandled;

    public EventObserver(
        Function1<? super T, kotlin.Unit> onEventUnhandledContent) {
        i0.y.c.k.e(onEventUnhandledContent, "onEventUnhandledContent");
        onUnhandled = (Function1<T, kotlin.Unit>) onEventUnhandledContent;
    }

    @Override
    public void d(Object o) {
        Event<T> event = (Event<T>) o;
        if (event != null) {
            T tIfNotHandled;
            // Same check-and-mark as Event.getContentIfNotHandled: the first delivery flips
            // handled, later deliveries find it set and get null.
            if (event.handled) {
                tIfNotHandled = null;
            } else {
                event.handled = true;
                tIfNotHandled = event.content;
            }
            // A null content is treated like a handled event and the callback is skipped.
            if (tIfNotHandled != null) {
                onUnhandled.invoke(tIfNotHandled);
            }
        }
    }
}
