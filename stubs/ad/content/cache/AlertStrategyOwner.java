// Stand-in for the PPS kit alert owner type.
package ad.content.cache;

public interface AlertStrategyOwner {
}
