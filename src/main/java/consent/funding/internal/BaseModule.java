package consent.funding.internal;

/** The SDK's application component as the rest of the SDK sees it. */
public abstract class BaseModule {
    public abstract ConfigManager getConfigManager();

    public abstract ConsentForm getFormLoader();
}
