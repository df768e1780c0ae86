/*
 * Base class for the asset detail sheet that runs dependency injection on first attach. The first
 * onAttach wraps the fragment's existing contextWrapper together with this fragment into
 * componentContext, then calls inject. inject casts the generated component to DetailInjector and
 * fills in this fragment, so any subclass must be an AssetDetailSheetFragment or the cast fails. A
 * non-null componentContext marks that setup is done, and injected2 limits injection to once per
 * instance.
 */
package app.home.detail.chart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.blockchain.android.ui.home.detail.AssetDetailSheetFragment;

import app.ui.ads.BaseToolbarFragment;

public abstract class InjectableSheetFragment extends BaseToolbarFragment {
    public ContextWrapper componentContext;
    /**
     * Set before the inject call, so a second inject, even from another attach path, does nothing.
     */
    public boolean injected2 = false;

    @Override
    public void inject() {
        if (!this.injected2) {
            this.injected2 = true;
            ((DetailInjector) generatedComponent()).inject((AssetDetailSheetFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // z is true on first attach, or when o1.a.a.c.c.e.b of the stored context returns this
        // same activity. Reattaching to a different activity produces false, which is passed with
        // the message below.
        boolean z = contextWrapper == null || o1.a.a.c.c.e.b(contextWrapper) == activity;
        d.g.b.d.g0.g.X(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        if (this.componentContext == null) {
            ContextWrapper oldContextWrapper = this.contextWrapper;
            this.componentContext = new o1.a.a.c.c.f(oldContextWrapper, this);
            inject();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.componentContext == null) {
            ContextWrapper oldContextWrapper = this.contextWrapper;
            this.componentContext = new o1.a.a.c.c.f(oldContextWrapper, this);
            inject();
        }
    }

    @Override
    public Context getContext() {
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
        LayoutInflater inflate = LayoutInflater.from(new o1.a.a.c.c.f(cloneInContext, this));
        return LayoutInflater.from(new o1.a.a.c.c.f(inflate, this));
    }
}
