package ads.mediation.bridge;

/** The ad web view could not be made. */
public final class WebViewCreationException extends Exception {
    public WebViewCreationException(Throwable cause) {
        super("Could not create the ad web view.", cause);
    }
}
