// Stand-in for the mimo SDK's reward-video success task: tells the load listener that the ad is ready.
package reward.impl;

public class AdServerRequest implements Runnable {
    private final RewardVideoAdImpl owner;

    public AdServerRequest(RewardVideoAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.loadListener != null) {
            owner.loadListener.onAdLoadSuccess();
        }
    }
}
