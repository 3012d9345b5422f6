/*
 * show stores the message resource and cancelability, then adds the fragment. onCreateDialog reads
 * message later, when the framework builds the indeterminate ProgressDialog.
 */
package com.dormevo.camera.palette.ui.home

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** The progress dialog of the base activities: a spinner with a message. */
class DiaFragment : DialogFragment() {
    @StringRes
    private var message = 0

    @Suppress("DEPRECATION")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ProgressDialog(requireActivity())
        // 0 means no string resource, so the dialog shows only the spinner.
        if (message != 0) dialog.setMessage(getString(message))
        dialog.isIndeterminate = true
        return dialog
    }

    fun show(manager: FragmentManager, @StringRes message: Int, cancelable: Boolean) {
        this.message = message
        setCancelable(cancelable)
        // When the dialog is already added, only the fields change; its built dialog keeps the old
        // message.
        if (!isAdded) show(manager, TAG)
    }

    companion object {
        private const val TAG = "DiaFragment"

        fun newInstance(): DiaFragment? = DiaFragment()
    }
}
