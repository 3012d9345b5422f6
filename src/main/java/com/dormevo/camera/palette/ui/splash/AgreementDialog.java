package com.dormevo.camera.palette.ui.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.dormevo.camera.palette.R;
import com.dormevo.camera.palette.util.MmkvUtil;

/**
 * The consent dialog of the first launch: the user and privacy agreements, linked to the pages
 * stored from the server's agreement list. Opening a link is remembered under
 * agreementDialogIsClick. It can't be cancelled: the user agrees or declines.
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
        link(text, activity.getString(R.string.user_agreement_title), MmkvUtil.getString("user_agreement"));
        link(text, activity.getString(R.string.privacy_agreement_title), MmkvUtil.getString("privacy_agreement"));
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

    private static void link(SpannableStringBuilder text, String title, String url) {
        int start = text.toString().indexOf(title);
        if (start < 0 || url == null || url.isEmpty()) return;
        text.setSpan(new URLSpan(url) {
            @Override
            public void onClick(View widget) {
                MmkvUtil.set("agreementDialogIsClick", true);
                super.onClick(widget);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
