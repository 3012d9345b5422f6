// Stand-in for the mimo SDK's activation-popup record: the installed app, its deep link and the popup interval.
package app.popup.activate;

public class ActivationRecord {
    public long lastShowTime;
    public String intervalSeconds;
    public String packageName;
    public String activityClass;
    public String posId;
    public String deepLink;
    public String sourcePackage;

    // The interval in milliseconds; an empty or unreadable value is 24 hours.
    public long getIntervalMillis() {
        try {
            long seconds = Long.parseLong(intervalSeconds);
            if (seconds > 0) {
                return seconds * 1000L;
            }
        } catch (NumberFormatException e) {
            // falls through to the default
        }
        return 24 * 60 * 60 * 1000L;
    }
}
