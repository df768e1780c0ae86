/*
 * Builds a MainViewModel from the Application that applicationProvider supplies; a ignores its
 * extras and asks the provider again on every call.
 */
package app.ui.main;

import android.app.Application;

import com.blockchain.android.ui.main.MainViewModel;

import m1.r.o0;
import m1.r.t0;

public final class MainViewModelFactory implements m1.o.a.b {
    public final q1.a.a<Application> applicationProvider;

    @Override
    public t0 a(o0 extras) {
        return new MainViewModel(this.applicationProvider.get());
    }

    public MainViewModelFactory(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
