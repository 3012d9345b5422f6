/*
 * Returns whatever the inherited loadClass yields for one fixed telephony extension class name.
 */
package app.cache.switches.telephony;

public final class TelephonyManagerExLoader extends ReflectiveLoader {
    @Override
    public Object getTelephonyManagerClass() {
        return loadClass("com.mediatek.telephony.TelephonyManagerEx");
    }
}
