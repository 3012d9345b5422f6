/*
 * Dialog asking the user to revoke consent to the privacy policy and user agreement. init binds
 * confirm to call the optional listener and then dismiss, binds cancel to dismiss only, and builds
 * the content text from fixed segments with the app name inserted three times.
 */
package com.dormevo.camera.palette.dialogutils;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.TextView;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.util.SpanUtils;

import app.popup.activate.ActivatePrefs;

import kotlin.Unit;

public final class DeleteUserDialog extends WmBaseDialog {

    public OnClickListen onClickListen;

    public interface OnClickListen {
        void onClickSure();
    }

    public final OnClickListen getOnClickListen() {
        return this.onClickListen;
    }

    public final void setOnClickListen(OnClickListen onClickListen2) {
        this.onClickListen = onClickListen2;
    }

    /**
     * Alias of setOnClickListen; both replace the single listener.
     */
    public final void setSureListen(OnClickListen onClickListen2) {
        this.onClickListen = onClickListen2;
    }

    public DeleteUserDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_delete_user;
    }

    @Override
    public float setWidthScale() {
        return 0.8f;
    }

    @Override
    public void init() {
        ActivatePrefs.bindClick((TextView) findViewById(R.id.tv_sure), (view) -> {
            OnClickListen onClickListen2 = this.getOnClickListen();
            // Null-checked so the dialog can be used without a listener; the callback runs before
            // the dialog is dismissed.
            if (onClickListen2 != null) {
                onClickListen2.onClickSure();
            }
            this.dismiss();
            return Unit.INSTANCE;
        });
        ActivatePrefs.bindClick((TextView) findViewById(R.id.tv_cancel), (view) -> {
            this.dismiss();
            return Unit.INSTANCE;
        });
        // SpanUtils is bound to tv_content and create() finishes the chain; each of the three
        // app-name segments reads the app_name resource from a separately imported R class through
        // the dialog's context.
        SpanUtils.with((TextView) findViewById(R.id.tv_content)).append("撤销同意隐私政策及用户协议后，将清空当前所有信息并退出应用。如果您撤回对").append(getContext().getString(com.qq.e.R.string.app_name)).append("隐私政策的同意，我们将会停止收集您的个人信息，并按照法律规定删除应用所收集的个人信息，但其他法律法规对于个人信息保存期限有明确规定的除外。因为").append(getContext().getString(com.qq.e.R.string.app_name)).append("服务的提供依赖于必要的个人信息收集，如您撤销同意，则视为您不同意我们继续向您提供").append(getContext().getString(com.qq.e.R.string.app_name)).append("的服务。确定撤销?").create();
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
