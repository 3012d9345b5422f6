// Stand-in for the PPS kit kit-config store type.
package ad.content.cache;

public interface ConfigStore {
}
