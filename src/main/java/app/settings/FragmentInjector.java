/*
 * BaseHiltFragment casts the object from f to this type and calls injectFragment once per
 * fragment.
 */
package app.settings;

public abstract interface FragmentInjector {
    public abstract void injectFragment(SettingsNotifyFragment targetInject);
}
