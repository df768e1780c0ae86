/*
 * Each get wraps the same Application provider in a new EditAddressBookViewModelFactory, so no
 * factory is shared between calls. No Application is fetched until that factory's a runs.
 */
package app.ui.address.edit;

import android.app.Application;

public final class EditAddressBookViewModelFactoryProvider implements q1.a.a {
    public final q1.a.a<Application> applicationProvider;

    public EditAddressBookViewModelFactoryProvider(q1.a.a<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        q1.a.a<Application> applicationProvider = this.applicationProvider;
        EditAddressBookViewModelFactory editAddressBookViewModelFactory = new EditAddressBookViewModelFactory(applicationProvider);
        return editAddressBookViewModelFactory;
    }
}
