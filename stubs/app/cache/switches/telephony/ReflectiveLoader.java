// Stand-in for the HMS ads SDK reflective class loader: loads a class by name, null when absent.
package app.cache.switches.telephony;

public abstract class ReflectiveLoader {
    public abstract Object getTelephonyManagerClass();

    public Object loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (Throwable th) {
            return null;
        }
    }
}
