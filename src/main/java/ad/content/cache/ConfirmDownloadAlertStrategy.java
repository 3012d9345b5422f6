/*
 * Alert strategy for string values whose handling only writes a log line; the constructor ignores
 * its owner.
 */
package ad.content.cache;

public class ConfirmDownloadAlertStrategy implements AlertStrategy<String> {
    private static final String TAG = "ConfirmDownloadAlertStrategy";

    public ConfirmDownloadAlertStrategy(AlertStrategyOwner owner) {
    }

    @Override
    public void handle(String value, AlertParams<String> alertParams) {
        // Any type other than -1 logs the rejection, and -1 does nothing.
        if (alertParams.type != -1) {
            AdLogger2.i(TAG, "confirm reminder reject");
        }
    }
}
