/*
 * Finishes a banner view switch for a ClassicBannerController once the switch animation stops.
 * When the animation ends, the controller's current view has its flipper stopped and its download
 * text animation cleared, and then the incoming view becomes current. When the animation is
 * cancelled, the incoming view becomes current without that teardown.
 */
package renbezo.core.internal.common.banner.impl;

import android.animation.Animator;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.banner.view.BannerAdView;

import renbezo.core.internal.common.utils.Logger;
import misadex.core.internal.common.base.banner.impl.ClassicBannerController;

public class BannerAnimationListener implements Animator.AnimatorListener {
    /**
     * The incoming view that replaces the controller's current one.
     */
    public final BannerAdView adView;
    public final ClassicBannerController request;

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
    }

    public BannerAnimationListener(ClassicBannerController controller, BannerAdView bannerAdView) {
        this.request = controller;
        this.adView = bannerAdView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        // Tear down the previous view before switching to the new one
        BannerAdView bannerAdView = this.request.currentAdView;
        if (bannerAdView != null) {
            if (bannerAdView != null) {
                Logger.info("BannerAdView", "destroy");
                ViewFlipper viewFlipper = bannerAdView.flipper;
                // Either child may be absent, so each is stopped or cleared only when present.
                if (viewFlipper != null) {
                    viewFlipper.stopFlipping();
                }
                TextView textView = bannerAdView.downloadText;
                if (textView != null) {
                    textView.clearAnimation();
                }
            } else {
                throw null;
            }
        }
        this.request.currentAdView = this.adView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        this.request.currentAdView = this.adView;
    }
}
