/*
 * Implemented by the object f() returns; InjectionContextListener calls it once per activity.
 */
package app.ui.ads;

public interface ActivityInjector {
    void injectActivity(BaseLocalizedActivity baseLocalizedActivity);
}
