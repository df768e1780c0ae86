/*
 * Runnable that, when run, hands the stored fragment to the stored callback; with a null callback
 * run does nothing.
 */
package app.di;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final class FragmentActionTask implements Runnable {
    public final Function1 callback;
    public final Fragment fragment;

    public FragmentActionTask(Function1 callback, Fragment fragment) {
        this.callback = callback;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(this.fragment);
        }
    }
}
