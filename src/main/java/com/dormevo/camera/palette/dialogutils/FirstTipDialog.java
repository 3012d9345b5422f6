/*
 * Tip dialog that, when both YSky checks pass, loads LuckSource content into its fl_container
 * frame and otherwise closes itself at once. Every dismissal, from the close icon or from init,
 * first notifies the optional DismissListener.
 */
package com.dormevo.camera.palette.dialogutils;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dormevo.camera.palette.R;
import com.talrevo.base.YSky;
import com.talrevo.luck.na_and_vi.LuckSource;

public final class FirstTipDialog extends WmBaseDialog {

    public DismissListener mListener;

    public interface DismissListener {
        void onDismiss();
    }

    public final void setDismissListener(DismissListener dismissListener) {
        this.mListener = dismissListener;
    }

    public FirstTipDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_first_tip;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    @Override
    public void dismiss() {
        DismissListener dismissListener = this.mListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismiss();
    }

    @Override
    public void init() {
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener((view) -> {
            this.dismiss();
        });

        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            // getMcontext must be an Activity here, or the cast throws ClassCastException.
            Activity activity = (Activity) getMcontext();
            // The builder gets its bean from YSky by a decoded position id, with preload on and
            // type 1, then load() fills the container.
            new LuckSource.Builder(activity, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_NATIVE))).setViewGroup((FrameLayout) findViewById(R.id.fl_container)).setPreload(true).setType(1).builder().load();
        } else {
            this.dismiss();
        }
    }

    @Override
    public AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    public AnimatorSet setExitAnim() {
        return null;
    }
}
