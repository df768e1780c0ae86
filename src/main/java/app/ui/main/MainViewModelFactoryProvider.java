package app.ui.main;

import android.app.Application;

/**
 * Each get returns a new MainViewModelFactory sharing the same applicationProvider, so the
 * Application is fetched only when a factory builds a model.
 */
public final class MainViewModelFactoryProvider implements q1.a.a {

    public final q1.a.a<Application> applicationProvider;

    @Override
    public Object get() {
        q1.a.a<Application> applicationProvider = this.applicationProvider;
        return new MainViewModelFactory(applicationProvider);
    }

    public MainViewModelFactoryProvider(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
