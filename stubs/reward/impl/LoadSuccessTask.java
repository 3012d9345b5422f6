// Stand-in for the mimo SDK's reward-video success task: tells the load listener that the ad is ready.
package reward.impl;

public class LoadSuccessTask implements Runnable {
    private final RewardVideoAdImpl owner;

    public LoadSuccessTask(RewardVideoAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.loadListener != null) {
            owner.loadListener.onAdLoadSuccess();
        }
    }
}
