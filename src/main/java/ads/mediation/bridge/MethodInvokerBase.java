package ads.mediation.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Reads one signal by calling a static method of the SDK's signal code, found by its encrypted
 * names, and writes it into the builder. With no such method, nothing is written.
 */
public abstract class MethodInvokerBase implements Callable<Void> {
    public final ConfigSource configSource;
    public final String className;
    public final String methodName;
    public final GeneratedBuilder builder;
    public final int transactionId;
    public final int signalId;
    public Method method;

    public MethodInvokerBase(ConfigSource configSource, String className, String methodName, TimeSource builder,
            int transactionId, int signalId) {
        this.configSource = configSource;
        this.className = className;
        this.methodName = methodName;
        this.builder = builder;
        this.transactionId = transactionId;
        this.signalId = signalId;
    }

    public abstract void execute() throws IllegalAccessException, InvocationTargetException;

    @Override
    public Void call() throws Exception {
        method = configSource.findMethod(className, methodName);
        if (method != null) {
            execute();
        }
        return null;
    }
}
