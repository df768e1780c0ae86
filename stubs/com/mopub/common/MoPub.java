// Stand-in for MoPub's SDK entry point (the served SDK would send ad requests to MoPub's servers):
// initializing marks the SDK ready and tells the listener on the main thread; the lifecycle calls
// do nothing; the privacy manager asks for no consent. As in the SDK, initializeSdk creates the
// privacy manager at once, before initialization finishes.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

public final class MoPub {
    public enum LocationAwareness { NORMAL, TRUNCATED, DISABLED }

    private static volatile boolean initialized;
    private static volatile LocationAwareness locationAwareness = LocationAwareness.NORMAL;
    private static PersonalInfoManager personalInfoManager;

    private MoPub() {}

    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        synchronized (MoPub.class) {
            if (personalInfoManager == null) {
                personalInfoManager = new PersonalInfoManager();
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (listener != null) {
                listener.onInitializationFinished();
            }
        });
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static void setLocationAwareness(LocationAwareness awareness) {
        locationAwareness = awareness;
    }

    /** Null until initializeSdk is called. */
    public static synchronized PersonalInfoManager getPersonalInformationManager() {
        return personalInfoManager;
    }

    public static void onCreate(Activity activity) {}

    public static void onStart(Activity activity) {}

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}

    public static void onStop(Activity activity) {}

    public static void onDestroy(Activity activity) {}
}
