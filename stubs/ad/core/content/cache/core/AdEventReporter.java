// Stand-in for the PPS kit event-reporter type.
package ad.core.content.cache.core;

public interface AdEventReporter {
}
