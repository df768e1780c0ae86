package app.ui.ads;

public interface FragmentInjector {
    /**
     * Called at most once per fragment, guarded by its injected flag.
     */
    void injectFragment(BaseToolbarFragment baseToolbarFragment);
}
