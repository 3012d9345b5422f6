/*
 * Confirmation dialog for account cancellation whose wording depends on the step given to the
 * constructor. init fills the title, content and confirm label for that step, then binds confirm
 * to notify the listener and close, and cancel to close only. It reports a width scale of 0.8 and
 * returns no enter or exit animator.
 */
package com.dormevo.camera.palette.dialogutils;

import android.animation.AnimatorSet;
import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.dormevo.camera.palette.R;

import app.popup.activate.ActivatePrefs;

import kotlin.Unit;

public final class DeleteDialog extends WmBaseDialog {

    /**
     * 1 selects the first text set; any other value selects the second.
     */
    public int step;
    public OnClickListen onClickListen;

    public interface OnClickListen {
        void onClickAgree();
    }

    public final OnClickListen getOnClickListen() {
        return this.onClickListen;
    }

    public final void setOnClickListen(OnClickListen onClickListen2) {
        this.onClickListen = onClickListen2;
    }

    /**
     * Same effect as setOnClickListen; whichever is called last wins.
     */
    public final void setSurekListen(OnClickListen onClickListen2) {
        this.onClickListen = onClickListen2;
    }

    public DeleteDialog(Context context, int step) {
        super(context);
        this.step = step;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_delete;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    @Override
    public void init() {
        // Step 1 shows the irreversible-deletion warning, other steps the cancellation notice;
        // fromHtml turns each font tag into a colored span.
        if (this.step == 1) {
            ((TextView) findViewById(R.id.tv_sure)).setText("确定");
            ((TextView) findViewById(R.id.tv_title)).setText("确认注销");
            ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml("我们将<font color=\"#FF3E3E\">彻底删除你的相关信息</font>，一旦删除将不可恢复，请确认是否注销"));
        } else {
            ((TextView) findViewById(R.id.tv_sure)).setText("注销");
            ((TextView) findViewById(R.id.tv_title)).setText("注销提示");
            ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml("注销账号是<font color=\"#FF3E3E\">不可恢复的操作，</font>操作之前请确认与账号相关的服务均可进行妥善处理"));
        }
        ActivatePrefs.bindClick((TextView) findViewById(R.id.tv_sure), (view) -> {
            OnClickListen onClickListen2 = this.getOnClickListen();
            // Optional listener; without one, confirming just closes the dialog. It runs before
            // dismiss.
            if (onClickListen2 != null) {
                onClickListen2.onClickAgree();
            }
            this.dismiss();
            return Unit.INSTANCE;
        });
        ActivatePrefs.bindClick((TextView) findViewById(R.id.tv_cancel), (view) -> {
            this.dismiss();
            return Unit.INSTANCE;
        });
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
