// Stand-in for the PPS kit reflection helper: calls a method by name, null when that fails.
package app.ads.kit.base.ads.utils;

import java.lang.reflect.Method;

public final class ReflectionUtils {
    public static Object invoke(Object target, Class<?> clazz, String name, Class<?>[] types, Object[] args) {
        try {
            Method method = clazz.getMethod(name, types == null ? new Class<?>[0] : types);
            return method.invoke(target, args == null ? new Object[0] : args);
        } catch (Throwable th) {
            return null;
        }
    }
}
