// Stand-in for androidx.preference.PreferenceFragmentCompat under its obfuscated name. Subclasses
// override the obfuscated Fragment members, so each real member hands on to its obfuscated one:
// B = getActivity, F = getContext, G = getDefaultViewModelProviderFactory, l0 = onAttach(Activity),
// m0 = onAttach(Context), x0 = onGetLayoutInflater, E0 = onPause, J0 = onResume,
// v0 = onDestroyView; Q = getLayoutInflater(Bundle) (its unused argument dropped) and
// k0_2 = mCalled, which an l0 override sets in place of calling super.
package m1.y;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceFragmentCompat;

import m1.r.v0;

public abstract class f extends PreferenceFragmentCompat {
    public boolean k0_2;

    public androidx.fragment.app.FragmentActivity B() {
        return super.getActivity();
    }

    public Context F() {
        return super.getContext();
    }

    @Override
    public Context getContext() {
        return F();
    }

    public v0.b G() {
        return v0.b.a(super.getDefaultViewModelProviderFactory());
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return G();
    }

    public void l0(Activity activity) {
        this.k0_2 = true;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onAttach(Activity activity) {
        this.k0_2 = false;
        l0(activity);
        if (this.k0_2) {
            super.onAttach(activity);
        }
    }

    public void m0(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Context context) {
        m0(context);
    }

    public LayoutInflater x0(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return x0(savedInstanceState);
    }

    @SuppressWarnings("RestrictedApi")
    public LayoutInflater Q() {
        return super.getLayoutInflater((Bundle) null);
    }

    public void E0() {
        super.onPause();
    }

    @Override
    public void onPause() {
        E0();
    }

    public void J0() {
        super.onResume();
    }

    @Override
    public void onResume() {
        J0();
    }

    public void v0() {
        super.onDestroyView();
    }

    @Override
    public void onDestroyView() {
        v0();
    }
}
