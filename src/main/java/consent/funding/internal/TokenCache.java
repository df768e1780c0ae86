package consent.funding.internal;

import android.app.Application;

import java.util.concurrent.Executor;

/** Keeps the tokens the consent server hands out, next to the SDK's preferences. */
public final class TokenCache {
    public final Application application;
    public final PreferenceStore preferences;
    public final Executor executor;
    public String token;

    public TokenCache(Application application, PreferenceStore preferences, Executor executor) {
        this.application = application;
        this.preferences = preferences;
        this.executor = executor;
    }
}
