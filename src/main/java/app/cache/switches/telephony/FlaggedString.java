/*
 * Immutable pair of a string value and a flag saying whether it is enabled.
 */
package app.cache.switches.telephony;

public final class FlaggedString {
    public final String value;
    public final boolean enabled;

    public FlaggedString(String value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
