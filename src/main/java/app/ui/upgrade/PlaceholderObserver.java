/*
 * Observer of Event values that reads the event's content when the event and its content are both
 * non-null, but takes no action with it.
 */
package app.ui.upgrade;

import app.di.Event;

import d.c.a.a.g;

import m1.r.h0;

public final class PlaceholderObserver<T> implements h0<Event<? extends g>> {

    public PlaceholderObserver() {
    }

    @Override
    public final void d(Event<? extends g> event) {
        if (event != null) {
            g result = event.content;
            if (result != null) {
                // nothing to do here
            }
        }
    }

}
