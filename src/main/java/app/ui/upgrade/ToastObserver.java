/*
 * Shows each non-null string event content as a short toast, using the fragment's contextWrapper
 * as context. Nothing is shown when the event, its content or the wrapper is null. An event
 * arriving while the fragment has no wrapper therefore produces no toast and is not retried.
 */
package app.ui.upgrade;

import android.content.ContextWrapper;
import android.widget.Toast;

import app.di.Event;

import com.blockchain.android.ui.upgrade.UpgradeProFragment;

import m1.r.h0;

public final class ToastObserver<T> implements h0<Event<? extends String>> {

    public final UpgradeProFragment fragment;


    public ToastObserver(UpgradeProFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void d(Event<? extends String> event) {
        if (event != null) {
            String text = event.content;
            if (text != null) {
                // The wrapper is read on each event rather than stored, so the observer follows
                // the fragment's current context.
                ContextWrapper wrapper = fragment.contextWrapper;
                if (wrapper != null) {
                    Toast.makeText(wrapper, text, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

}
