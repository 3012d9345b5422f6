/*
 * Names a shared-preferences file together with whether it is used across several processes.
 */
package sdk;

public enum PrefFile {
    DEFAULT("com.xiaomi.market.sdk_pref", false),
    ;

    PrefFile(String _fileName, boolean _isMultiProcess) {
        fileName = _fileName;
        isMultiProcess = _isMultiProcess;
    }

    public final String fileName;
    public boolean isMultiProcess;
}
