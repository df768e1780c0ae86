// Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment under its
// obfuscated name, with the obfuscated Fragment/DialogFragment members its subclasses use:
// overridable l0 = onAttach(Activity), m0 = onAttach(Context), x0 = onGetLayoutInflater,
// F = getContext, G = getDefaultViewModelProviderFactory, N0 = onViewCreated, p1 = onCreateDialog, t0 = onCreateView (each real callback
// hands on to it); k0_2 = mCalled (set by l0); e0 = getViewLifecycleOwner, B = getActivity,
// U0 = requireActivity, W0 = requireContext, X = getResources, n1 = dismiss; as a ViewModelStoreOwner
// (m1.r.x0), m = getViewModelStore.
package d.g.b.d.q;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import m1.r.v0;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Routes each Fragment callback it overrides through an overridable hook whose default reaches the
 * library's own method, so subclasses change behaviour by overriding the hook, while the plain
 * accessors are final and call the Fragment getters directly.
 */
public class e extends BottomSheetDialogFragment implements m1.r.x0 {
    public boolean k0_2;

    @Override
    public final void onAttach(Activity activity) {
        k0_2 = false;
        l0(activity);
        // A subclass whose l0 never reaches this l0 leaves the flag false, so the Fragment's own
        // onAttach(Activity) is skipped and AndroidX then reports that super was not called.
        if (k0_2) {
            super.onAttach(activity);
        }
    }

    public void l0(Activity activity) {
        k0_2 = true;
    }

    @Override
    public final void onAttach(Context context) {
        m0(context);
    }

    public void m0(Context context) {
        super.onAttach(context);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return x0(savedInstanceState);
    }

    public LayoutInflater x0(Bundle savedInstanceState) {
        return super.onGetLayoutInflater(savedInstanceState);
    }

    @Override
    public final Context getContext() {
        return F();
    }

    public Context F() {
        return super.getContext();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return G();
    }

    public v0.b G() {
        return v0.b.a(super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        N0(view, savedInstanceState);
    }

    public void N0(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return p1(savedInstanceState);
    }

    public Dialog p1(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return t0(inflater, container, savedInstanceState);
    }

    public View t0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public final LifecycleOwner e0() {
        return getViewLifecycleOwner();
    }

    public final FragmentActivity B() {
        return getActivity();
    }

    public final FragmentActivity U0() {
        return requireActivity();
    }

    public final Context W0() {
        return requireContext();
    }

    public final Resources X() {
        return getResources();
    }

    public void n1() {
        dismiss();
    }

    @Override
    public m1.r.w0 m() {
        return new m1.r.w0(getViewModelStore());
    }
}
