package ads.mediation.bridge;

/** Runs one script in the wrapper's web view. */
public final class ScriptRunnable implements Runnable {
    public final AdWebViewWrapper wrapper;
    public final String js;

    public ScriptRunnable(AdWebViewWrapper wrapper, String js) {
        this.wrapper = wrapper;
        this.js = js;
    }

    @Override
    public void run() {
        wrapper.webView.evaluate(js);
    }
}
