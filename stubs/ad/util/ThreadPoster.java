// Stand-in for the mimo SDK's main-thread poster under the name this package calls: misadex.core.internal.common.base.util.ThreadPoster posts.
package ad.util;

public class ThreadPoster extends misadex.core.internal.common.base.util.ThreadPoster {
}
