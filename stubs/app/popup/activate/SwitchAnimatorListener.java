// Stand-in for the mimo SDK's template-banner switch listener: when the slide ends, stops the old banner and makes the new one current.
package app.popup.activate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.banner.view.TemplateBannerAdView;

public class SwitchAnimatorListener extends AnimatorListenerAdapter {
    public final BannerUIController controller;
    public final TemplateBannerAdView adView;

    public SwitchAnimatorListener(BannerUIController controller, TemplateBannerAdView adView) {
        this.controller = controller;
        this.adView = adView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TemplateBannerAdView old = controller.currentAdView;
        if (old != null && old != adView) {
            if (old.viewFlipper != null) {
                old.viewFlipper.stopFlipping();
            }
            if (old.flipHelper != null && old.flipHelper.animator != null) {
                old.flipHelper.animator.cancel();
            }
        }
        controller.currentAdView = adView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        controller.currentAdView = adView;
    }
}
