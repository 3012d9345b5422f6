// Stand-in for the PPS kit event-processor type.
package ad.core.content.cache.core;

public interface EventProcessor {
}
