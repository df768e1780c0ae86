/*
 * Gets dependencies into a term fragment in the same way as the settings base. f lazily builds one
 * component manager, and the first of l0 or m0 to run creates a wrapped context and has the
 * component, cast to TermFragmentInjector, inject this object as a TermFragment. F returns that
 * wrapper and stays null until then. Subclasses must be TermFragment, because of that cast.
 */
package app.ui.term;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.blockchain.android.ui.term.TermFragment;

import d.g.b.d.g0.g;

import m1.r.v0;

import o1.a.a.c.c.f;

public abstract class BaseTermFragment extends d.g.b.d.q.e implements o1.a.b.b {

    public ContextWrapper contextWrapper;
    public boolean injected = false;
    public volatile o1.a.a.c.c.e componentManager;
    public final Object componentLock = new Object();

    /**
     * componentManager is volatile and is checked again under componentLock, so concurrent first
     * calls create only one manager.
     */
    @Override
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
    public void l0(Activity activity) {
        this.k0_2 = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet, or when e.b of the stored wrapper is this same
        // activity.
        g.X(contextWrapper == null || o1.a.a.c.c.e.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
    }

    public final void injectIfNeeded() {
        // A non-null contextWrapper skips everything, and injected makes sure the inject call
        // happens at most once per instance.
        if (this.contextWrapper == null) {
            this.contextWrapper = new f(super.F(), this);
            if (!this.injected) {
                this.injected = true;
                ((TermFragmentInjector) this.f()).injectTermFragment((TermFragment) this);
            }

        }
    }

    @Override
    public LayoutInflater x0(Bundle bundle) {
        // Wraps the inflater that the base x0 returns in an f bound to this fragment.
        LayoutInflater inflater = super.x0(bundle);
        return LayoutInflater.from(new f(inflater, this));
    }

    @Override
    public Context F() {
        // Null until injectIfNeeded has run from l0 or m0.
        return this.contextWrapper;
    }

    @Override
    public v0.b G() {
        return g.c1(this);
    }

    @Override
    public void m0(Context context) {
        super.m0(context);
        this.injectIfNeeded();
    }
}
