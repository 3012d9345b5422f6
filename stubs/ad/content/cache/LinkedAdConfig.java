// Stand-in for the PPS kit linked-video settings handed to the landing page.
package ad.content.cache;

public class LinkedAdConfig {
    public int videoMode;
    public String showId;
    public int progress;
    public String muteState;
    public boolean returnAdDirect;

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public void setReturnAdDirect(boolean returnAdDirect) {
        this.returnAdDirect = returnAdDirect;
    }

    public boolean getReturnAdDirect() {
        return returnAdDirect;
    }
}
