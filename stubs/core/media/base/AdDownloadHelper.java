// Stand-in for the cleaner SDK's image-loading options: the default set, with nothing to set.
package core.media.base;

public final class AdDownloadHelper {
    public static final AdDownloadHelper DEFAULT_CONFIG = new AdDownloadHelper();
}
