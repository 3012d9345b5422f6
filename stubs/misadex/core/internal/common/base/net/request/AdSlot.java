// Stand-in for the mimo SDK's ad request: the ad type, the slot id and where the result goes.
package misadex.core.internal.common.base.net.request;

import app.mimo.server.AdLoadListener;

public class AdSlot {
    public int type;
    public String tagId;
    public AdLoadListener callback;
}
