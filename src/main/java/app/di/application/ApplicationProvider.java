/*
 * Supplies a new SendCoinViewModelFactory on each get call, passing along the wrapped Application
 * provider itself rather than a resolved Application.
 */
package app.di.application;

import android.app.Application;

import q1.a.a;

public final class ApplicationProvider implements a {

    public final a<Application> applicationProvider;

    public ApplicationProvider(a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        a<Application> application = this.applicationProvider;
        return new SendCoinViewModelFactory(application);
    }
}
