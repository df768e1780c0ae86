/*
 * Gives a fragment a context wrapper built on first attach, a holder behind f() that is created
 * once, and one-time injection. onAttach builds the wrapper and calls inject(), which gets a
 * FragmentInjector from f() and passes this fragment to it. getContext() and onGetLayoutInflater
 * hand out wrapped objects bound to this fragment.
 */
package app.ui.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import m1.r.v0;

public abstract class BaseInjectedFragment extends Fragment implements o1.a.b.b {
    public ContextWrapper contextWrapper;
    public volatile o1.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseInjectedFragment() {
    }

    public BaseInjectedFragment(int i) {
        super(i);
    }

    @Override
    public Context getContext() {
        // Returns null until onAttach has built the wrapper.
        return this.contextWrapper;
    }

    @Override
    public v0.b getDefaultViewModelProviderFactory() {
        return d.g.b.d.g0.g.c1(this);
    }

    @Override // o1.a.b.b
    public final Object f() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new o1.a.a.c.c.e(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The condition holds on first attach, when no wrapper exists yet, or when the existing
        // wrapper leads back to this same activity.
        d.g.b.d.g0.g.X(wrapper == null || o1.a.a.c.c.e.b(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.contextWrapper == null) {
            // super.getContext() is needed here because this class's getContext() returns the
            // field, which is still null at this point.
            this.contextWrapper = new o1.a.a.c.c.f(super.getContext(), this);
            inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Whichever onAttach overload runs first builds the wrapper, and this null check makes the
        // other one skip wrapping and injecting again.
        if (this.contextWrapper == null) {
            this.contextWrapper = new o1.a.a.c.c.f(super.getContext(), this);
            inject();
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(new o1.a.a.c.c.f(inflater, this));
    }

    public void inject() {
        // The flag is set before injecting, so repeated calls do nothing; the cast requires the
        // subclass to be a BaseToolbarFragment.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) f()).injectFragment((BaseToolbarFragment) this);
        }
    }
}
