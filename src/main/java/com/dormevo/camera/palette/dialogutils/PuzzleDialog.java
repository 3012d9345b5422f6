/*
 * Builds a two-button question whose texts depend on the type and routes each button, after
 * closing the dialog, to the agree or cancel callback of one listener.
 */
package com.dormevo.camera.palette.dialogutils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.dormevo.camera.palette.R;

/**
 * Asks before a collage is saved. Type 0 (the save button): save or stay. Type 1 (close or back):
 * save, or leave without saving.
 */
public final class PuzzleDialog extends Dialog {

    private final int type;
    private OnClickListener onSureListener;

    public PuzzleDialog(Context context, int type) {
        super(context);
        // Any type other than 0 gets the same texts as type 1.
        this.type = type;
    }

    public void setOnSureListener(OnClickListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views below exist only after this inflation, so it must come before the lookups.
        setContentView(R.layout.dialog_puzzle);
        ((TextView) findViewById(R.id.tv_puzzle_dialog_content))
                .setText(type == 0 ? R.string.puzzle_save_ask : R.string.puzzle_quit_ask);
        ((TextView) findViewById(R.id.tv_puzzle_dialog_cancel))
                .setText(type == 0 ? R.string.puzzle_cancel : R.string.puzzle_quit);
        // The dialog closes before the listener runs, so the callback can open another screen or
        // dialog with this one already gone.
        findViewById(R.id.tv_puzzle_dialog_agree).setOnClickListener(v -> {
            dismiss();
            // With no listener set, either button only closes the dialog.
            if (onSureListener != null) onSureListener.onClickAgree();
        });
        findViewById(R.id.tv_puzzle_dialog_cancel).setOnClickListener(v -> {
            dismiss();
            if (onSureListener != null) onSureListener.onClickCancel();
        });
    }

    /**
     * Agree and cancel are the only outcomes; closing by the back key or an outside tap calls
     * neither.
     */
    public interface OnClickListener {
        void onClickAgree();

        void onClickCancel();
    }
}
