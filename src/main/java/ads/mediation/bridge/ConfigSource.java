package ads.mediation.bridge;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the signal methods are called with (argument) and the methods themselves, by their
 * encrypted class and method names, as the SDK's signal code registered them. A name that was not
 * registered has no method.
 */
public final class ConfigSource {
    public final Object argument;
    public final Map<String, Method> methods = new ConcurrentHashMap<>();

    public ConfigSource(Object argument) {
        this.argument = argument;
    }

    public Method findMethod(String encryptedClass, String encryptedMethod) {
        return methods.get(encryptedClass + "/" + encryptedMethod);
    }
}
