/*
 * Empty marker interface that declares no methods for implementers.
 */
package ad.content.cache;

public interface AlertStrategyListener {
}
