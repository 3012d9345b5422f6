// Stand-in for the PPS kit impression rule type.
package ad.content.cache;

public interface ImpressionRule {
    boolean hasPendingImpression(String caller);
}
