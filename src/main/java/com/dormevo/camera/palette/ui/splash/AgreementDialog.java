package com.dormevo.camera.palette.ui.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.ui.webview.WebConfig;
import com.dormevo.camera.palette.util.MmkvUtil;

/**
 * The consent dialog of the first launch: the user and privacy agreements, linked to the pages
 * stored from the server's agreement list, looked up when a link is tapped (the list may arrive
 * after the dialog shows). Opening a link is remembered under agreementDialogIsClick. It can't be cancelled: the user agrees or declines.
 */
public final class AgreementDialog {
    public interface AgreementCallBack {
        void onAgree();

        void onDelay();
    }

    private AgreementDialog() {
    }

    public static AlertDialog showAgreementDialog(Activity activity, AgreementCallBack callBack) {
        SpannableStringBuilder text = new SpannableStringBuilder(activity.getString(R.string.agreement_content));
        link(activity, text, activity.getString(R.string.user_agreement_title), "user_agreement", "用户协议");
        link(activity, text, activity.getString(R.string.privacy_agreement_title), "privacy_agreement", "隐私政策");
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.agreement_title)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton(R.string.agreement_agree, (d, which) -> callBack.onAgree())
                .setNegativeButton(R.string.agreement_disagree, (d, which) -> callBack.onDelay())
                .show();
        TextView message = dialog.findViewById(android.R.id.message);
        if (message != null) message.setMovementMethod(LinkMovementMethod.getInstance());
        return dialog;
    }

    private static void link(Activity activity, SpannableStringBuilder text, String label, String key, String pageTitle) {
        int start = text.toString().indexOf(label);
        if (start < 0) return;
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MmkvUtil.set("agreementDialogIsClick", true);
                WebConfig.showWeb(activity, key, pageTitle);
            }
        }, start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
