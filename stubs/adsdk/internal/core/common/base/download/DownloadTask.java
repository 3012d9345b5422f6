// Stand-in for the mimo SDK's download task handle, passed along with download events.
package adsdk.internal.core.common.base.download;

public class DownloadTask {
}
