/*
 * Wraps an owner and a load error into a Runnable, so ThreadPoster can deliver both to
 * notifyLoadFailed later.
 */
package reward.impl;

import sdk.core.internal.base.module.common.impl.AdLoadError;

public class FailureNotifier implements Runnable {
    public final AdLoadError error;
    public final RewardVideoAdImpl owner;

    public FailureNotifier(RewardVideoAdImpl rewardVideoAdImpl, AdLoadError adLoadError) {
        this.owner = rewardVideoAdImpl;
        this.error = adLoadError;
    }

    @Override
    public void run() {
        RewardVideoAdImpl.notifyLoadFailed(this.owner, this.error);
    }
}
