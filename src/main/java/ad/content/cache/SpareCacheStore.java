/*
 * An empty marker type; the download task casts it to SpareCacheStoreImpl before use.
 */
package ad.content.cache;

public interface SpareCacheStore {}
