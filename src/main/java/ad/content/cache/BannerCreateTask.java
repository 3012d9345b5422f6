/*
 * Empty marker interface in the cache package; it declares no methods.
 */
package ad.content.cache;

public interface BannerCreateTask {
}
