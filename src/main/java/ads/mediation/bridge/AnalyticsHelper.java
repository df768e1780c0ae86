package ads.mediation.bridge;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Reaches the app's analytics for the ads: through the measurement proxy when the SDK holds one,
 * otherwise by reflection on Firebase Analytics or AppMeasurement, whichever the app ships. A
 * method that fails once is switched off.
 */
public final class AnalyticsHelper {
    private static final String FIREBASE_ANALYTICS = "com.google.firebase.analytics.FirebaseAnalytics";
    private static final String APP_MEASUREMENT = "com.google.android.gms.measurement.AppMeasurement";

    /** The measurement proxy's calls, by method name. */
    public interface MeasurementCalls {
        Object call(String method, Object argument) throws RemoteException;
    }

    /** Set when the app's measurement runs through the SDK's proxy. */
    public static volatile MeasurementCalls measurementProxy;

    public final AtomicReference<Object> firebaseInstance = new AtomicReference<>();
    public final AtomicReference<Object> appMeasurementInstance = new AtomicReference<>();
    public final Map<String, Method> methodCache = new ConcurrentHashMap<>();
    private final Set<String> disabledMethods = ConcurrentHashMap.newKeySet();

    public static boolean usesFirebase(Context context) {
        return measurementProxy != null;
    }

    public boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        return usesFirebase(context) || loadClass(context, FIREBASE_ANALYTICS) != null
                || loadClass(context, APP_MEASUREMENT) != null;
    }

    public void invokeOnMeasurement(String method, ScreenNameSetter argument) {
        MeasurementCalls proxy = measurementProxy;
        if (proxy == null || disabledMethods.contains(method)) {
            return;
        }
        try {
            proxy.call(method, argument);
        } catch (RemoteException e) {
            AdLogger.logException("Measurement call failed: " + method, e);
            setMethodEnabled(method, false);
        }
    }

    public String invokeStringMethod(String method, String fallback, ScreenNameCall call) {
        MeasurementCalls proxy = measurementProxy;
        if (proxy == null || disabledMethods.contains(method)) {
            return fallback;
        }
        try {
            Object result = proxy.call(method, call);
            return result instanceof String ? (String) result : fallback;
        } catch (RemoteException e) {
            setMethodEnabled(method, false);
            return fallback;
        }
    }

    /**
     * Whether the class loads and its instance is had (getInstance(Context)), kept in instance.
     * A failure is logged when logFailure is set.
     */
    public boolean isClassAvailable(Context context, String className, AtomicReference<Object> instance,
            boolean logFailure) {
        if (instance.get() == null) {
            try {
                Class<?> type = context.getClassLoader().loadClass(className);
                Object found = type.getDeclaredMethod("getInstance", Context.class).invoke(null, context);
                instance.compareAndSet(null, found);
            } catch (Exception e) {
                if (logFailure) {
                    setMethodEnabled("getInstance", false);
                }
                return false;
            }
        }
        return instance.get() != null;
    }

    public void setMethodEnabled(String methodName, boolean enabled) {
        if (enabled) {
            disabledMethods.remove(methodName);
        } else {
            disabledMethods.add(methodName);
            methodCache.remove(methodName);
            AdLogger.logWarning("Invoke " + methodName + " is switched off.");
        }
    }

    /** AppMeasurement's method of that name with no parameters, looked up once. */
    public Method findMethod(Context context, String methodName) throws ReflectiveOperationException {
        if (disabledMethods.contains(methodName)) {
            throw new NoSuchMethodException(methodName);
        }
        Method method = methodCache.get(methodName);
        if (method == null) {
            method = context.getClassLoader().loadClass(APP_MEASUREMENT).getDeclaredMethod(methodName);
            methodCache.put(methodName, method);
        }
        return method;
    }

    /** The app's analytics id, or null when the app has none. */
    public String getRewardSource(Context context) {
        int id = context.getResources().getIdentifier("google_app_id", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /** Logs the reward through the measurement proxy. */
    public void sendReward(Context context, String source, String rewardConfig, int amount, String type)
            throws RemoteException {
        MeasurementCalls proxy = measurementProxy;
        if (proxy == null) {
            return;
        }
        Bundle reward = new Bundle();
        reward.putString("app_id", source);
        reward.putString("reward_config", rewardConfig);
        reward.putInt("reward_value", amount);
        reward.putString("reward_type", type);
        proxy.call("logReward", reward);
    }

    private static Class<?> loadClass(Context context, String className) {
        try {
            return context.getClassLoader().loadClass(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
