// Stand-in for the PPS kit config-store type.
package ad.content.cache;

public interface ConfigRequestResult {
}
