// Stand-in for the PPS kit request info of a load report.
package ad.content.cache;

public class AdRequestInfo {
    public String requestId;
    public String slotId;
    public int mode;
    public String contentId;

    public AdRequestInfo(String requestId, String slotId, int mode) {
        this.requestId = requestId;
        this.slotId = slotId;
        this.mode = mode;
    }
}
