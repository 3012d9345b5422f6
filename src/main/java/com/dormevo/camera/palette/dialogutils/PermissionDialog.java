package com.dormevo.camera.palette.dialogutils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dormevo.camera.palette.R;

/**
 * The banner at the top of the screen that says why a permission is asked while the system asks
 * for it: type "0" the phone state, "1" the storage.
 */
public class PermissionDialog extends Dialog {
    public PermissionDialog(Context context, String type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        boolean phone = "0".equals(type);
        ((TextView) findViewById(R.id.tv_permission_title)).setText(
                phone ? R.string.permission_phone_title : R.string.permission_storage_title);
        ((TextView) findViewById(R.id.tv_permission_content)).setText(
                phone ? R.string.permission_phone_content : R.string.permission_storage_content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
